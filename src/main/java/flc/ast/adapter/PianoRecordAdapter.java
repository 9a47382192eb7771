/*
 * Lists recorded piano files, each with a display name, its last-modified time and a play or pause
 * icon. Outside code sets currentFile and playing, and the icon of each bound row is worked out
 * from them, so those callers must refresh the adapter after changing either field for the icons
 * to update.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.AudioFileUtils;
import util.DateUtil;

import java.io.File;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PianoRecordAdapter extends StkProviderMultiAdapter<File> {
    /**
     * The recording now chosen for playback; null means no row matches, so every row shows the
     * play icon.
     */
    public File currentFile;
    /**
     * Pause is shown only when this is true and the row's file equals currentFile; both conditions
     * are needed.
     */
    public boolean playing = false;

    public PianoRecordAdapter() {
        // The single-span provider, built with 85, is registered before the row provider.
        addItemProvider(new StkSingleSpanProvider<File>(85));
        addItemProvider(new PianoRecordProvider());
    }

    public class PianoRecordProvider extends BaseItemProvider<File> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_piano_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, File item) {
            helper.setText(R.id.tvPianoRecordItemName, AudioFileUtils.getDisplayName(item));
            // lastModified gives milliseconds since the epoch, and the result is shown as
            // year/month/day with 24-hour time down to seconds.
            String time = DateUtil.format(item.lastModified(), "yyyy/MM/dd HH:mm:ss");
            helper.setText(R.id.tvPianoRecordItemDate, time);
            // Files are compared by path, so the pause icon stays on the playing recording after the
            // list is reloaded with new File objects.
            helper.setImageResource(R.id.ivPianoRecordItemPlay, (item.equals(currentFile) && playing) ? R.drawable.aicon_zt : R.drawable.aicon_bf);
        }
    }
}
