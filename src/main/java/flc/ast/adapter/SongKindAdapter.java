/*
 * Shows song category chips, each labelled with MySongKindBean text and styled by the bean's
 * selected flag. A selected chip gets white text on one background shape and an unselected chip
 * gets black text on another, so outside code changes selection by setting that field and
 * refreshing the row.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MySongKindBean;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SongKindAdapter extends StkProviderMultiAdapter<MySongKindBean> {
    public SongKindAdapter() {
        // The single-span provider, built with 40, is registered before the chip provider.
        addItemProvider(new StkSingleSpanProvider<MySongKindBean>(40));
        addItemProvider(new SongKindProvider());
    }

    public class SongKindProvider extends BaseItemProvider<MySongKindBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_song_kind;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MySongKindBean item) {
            // The label is reset on each bind, so a recycled chip never shows stale text.
            helper.setText(R.id.tvSongKindItemText, item.getText());
            int bgRes;
            // Colour and background are set in both branches, so a recycled chip never keeps the
            // previous item's selection look.
            if (item.selected) {
                helper.setTextColor(R.id.tvSongKindItemText, Color.WHITE);
                bgRes = R.drawable.shape_song_kind_item_bg2;
            } else {
                helper.setTextColor(R.id.tvSongKindItemText, Color.BLACK);
                bgRes = R.drawable.shape_song_kind_item_bg1;
            }
            // The background is applied once after the branch, using whichever shape resource that
            // branch picked.
            helper.setBackgroundResource(R.id.tvSongKindItemText, bgRes);
        }
    }
}
