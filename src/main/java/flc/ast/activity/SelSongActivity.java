/*
 * Lets the user browse MIDI songs by category, open one on the piano screen, and import MIDI files
 * through the system document picker. Tapping a category in the left list moves the highlight and
 * swaps the grid of songs; the fifth category shows imported files, or an empty message when there
 * are none. The two buttons on each song card send the current list and the tapped position to
 * PianoDrillActivity, in appreciate or practice mode. An import goes from the picker to the result
 * intent, then to background parsing of each URI, then to the import manager, and the grid is
 * refreshed only when the imported category is selected.
 */
package flc.ast.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.midi.lib.model.MidImportFileManager;
import com.stark.piano.lib.widget.PianoSongPlayer;

import fileutil.UriFileConverter;
import util.AudioFileUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.SongDetailsAdapter;
import flc.ast.adapter.SongKindAdapter;
import flc.ast.bean.MySongKindBean;
import flc.ast.databinding.ActivitySelSongBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class SelSongActivity extends BaseAc<ActivitySelSongBinding> {

    private SongKindAdapter kindAdapter;
    private SongDetailsAdapter detailsAdapter;

    /**
     * Index of the highlighted category; it starts at 0 to match the first bean, which initData
     * creates selected, and the hot list loaded there.
     */
    private int selectedKindPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_song;
    }

    @Override
    public void initView() {
        // The back arrow finishes this screen directly.
        mDataBinding.ivSelSongBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSelSongImport.setOnClickListener(this);
        mDataBinding.rvSongKind.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        kindAdapter = new SongKindAdapter();
        mDataBinding.rvSongKind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);

        mDataBinding.rvSongDetails.setLayoutManager(new GridLayoutManager(mContext, 2));
        detailsAdapter = new SongDetailsAdapter();
        mDataBinding.rvSongDetails.setAdapter(detailsAdapter);
        // Two columns with spacing 18, matching the grid's span count of 2.
        mDataBinding.rvSongDetails.addItemDecoration(new GridSpacingItemDecoration(2, 18));
        // Registers the two card buttons so that clicks on them are reported as child clicks; both
        // listeners point at this activity.
        detailsAdapter.addChildClickViewIds(R.id.ivSongDetailsItemEnjoy, R.id.ivSongDetailsItemDrill);
        detailsAdapter.setOnItemClickListener(this);
        detailsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The order of these six categories must match the positions handled in setDetails, from 0
        // for hot to 5 for more.
        List<MySongKindBean> mySongKindBeanList = new ArrayList<>();
        mySongKindBeanList.add(new MySongKindBean(getString(R.string.song_kind_text1), true));
        mySongKindBeanList.add(new MySongKindBean(getString(R.string.song_kind_text2), false));
        mySongKindBeanList.add(new MySongKindBean(getString(R.string.song_kind_text3), false));
        mySongKindBeanList.add(new MySongKindBean(getString(R.string.song_kind_text4), false));
        mySongKindBeanList.add(new MySongKindBean(getString(R.string.song_kind_text5), false));
        mySongKindBeanList.add(new MySongKindBean(getString(R.string.song_kind_text6), false));
        kindAdapter.setList(mySongKindBeanList);
        detailsAdapter.setList(MidFileProvider.getHot());
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSelSongImport:
                handleClickImportMusic();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        if (adapter == kindAdapter) {
            // The old row is cleared and the new row set, refreshing just those two rows. Tapping
            // the selected row again clears it and then sets it, so it stays highlighted.
            MySongKindBean mySongKindBean = kindAdapter.getItem(selectedKindPosition);
            mySongKindBean.selected = false;
            kindAdapter.notifyItemChanged(selectedKindPosition);

            selectedKindPosition = position;
            mySongKindBean = kindAdapter.getItem(position);
            mySongKindBean.selected = true;
            kindAdapter.notifyItemChanged(position);

            setDetails(position);
        } else if (adapter == detailsAdapter) {
            // Only the two card buttons are handled: enjoy opens appreciate mode and drill opens
            // practice mode.
            switch (v.getId()) {
                case R.id.ivSongDetailsItemEnjoy:
                    gotoPianoDrill(detailsAdapter.getValidData(), position, false);
                    break;
                case R.id.ivSongDetailsItemDrill:
                    gotoPianoDrill(detailsAdapter.getValidData(), position, true);
                    break;
            }
        }
    }

    private void setDetails(int pos) {
        List<MidFileBean> midFileBeanList = null;
        // Any other position leaves the list null, so the grid stays unchanged.
        switch (pos) {
            case 0:
                midFileBeanList = MidFileProvider.getHot();
                break;
            case 1:
                midFileBeanList = MidFileProvider.getChildrenSong();
                break;
            case 2:
                midFileBeanList = MidFileProvider.getClassic();
                break;
            case 3:
                midFileBeanList = MidFileProvider.getDance();
                break;
            case 4:
                midFileBeanList = MidImportFileManager.getInstance().getFileBeanList();
                // An empty import list hides the grid and shows the empty message; setList
                // restores the opposite visibility for any non-empty list.
                if (midFileBeanList.size() <= 0) {
                    mDataBinding.rvSongDetails.setVisibility(View.GONE);
                    mDataBinding.tvSongDetailsEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case 5:
                midFileBeanList = MidFileProvider.getMore();
                break;
            default:
                break;
        }
        if (midFileBeanList == null) return;
        setList(midFileBeanList);
    }

    private void setList(List<MidFileBean> mySongDetails) {
        detailsAdapter.setList(mySongDetails);
        mDataBinding.rvSongDetails.setVisibility(View.VISIBLE);
        mDataBinding.tvSongDetailsEmpty.setVisibility(View.GONE);
    }

    /**
     * Data reaches PianoDrillActivity through its static fields, so they must be set before it
     * starts. isPractice true selects practice mode, false selects appreciate mode.
     */
    private void gotoPianoDrill(List<MidFileBean> selItem, int itemPosition, boolean isPractice) {
        PianoDrillActivity.selItem = selItem;
        PianoDrillActivity.itemPosition = itemPosition;
        PianoDrillActivity.sMode = isPractice ? PianoSongPlayer.PlayMode.PRACTICE : PianoSongPlayer.PlayMode.APPRECIATE;
        startActivity(PianoDrillActivity.class);
    }

    private void handleClickImportMusic() {
        // Asks the system picker for openable MIDI documents and allows several at once;
        // onActivityResult checks the request code 1001.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/midi");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1001) {
            if (data == null) return;
            Uri uri = data.getData();
            List<Uri> uriList = new ArrayList<>();
            // A single pick arrives through getData, while several picks arrive in ClipData with
            // getData null; when getData is set, ClipData is not read.
            if (uri != null) {
                uriList.add(uri);
                handleImportMusicFile(uriList);
            } else {
                ClipData clipData = data.getClipData();
                if (clipData == null) return;
                int count = clipData.getItemCount();
                for (int i = 0; i < count; i++) {
                    uri = clipData.getItemAt(i).getUri();
                    uriList.add(uri);
                }
                handleImportMusicFile(uriList);
            }
        }
    }

    private void handleImportMusicFile(List<Uri> uriList) {
        showDialog(getString(R.string.handling));
        // The progress dialog is shown first, and accept dismisses it whatever the result.
        RxUtil.create(new RxUtil.Callback<List<MidFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MidFileBean>> emitter) {
                List<MidFileBean> midFileBeanList = new ArrayList<>();
                for (Uri uri : uriList) {
                    MidFileBean mf = createFromUri(uri);
                    // Files that fail to parse or have no tracks come back null and are skipped.
                    if (mf != null) midFileBeanList.add(mf);
                }
                emitter.onNext(midFileBeanList);
            }

            @Override
            public void accept(List<MidFileBean> midFileBeanList) {
                dismissDialog();
                if (midFileBeanList != null && midFileBeanList.size() > 0) {
                    MidImportFileManager.getInstance().addMidFileBeans(midFileBeanList);
                    // The grid is refreshed only if the imported category is selected; otherwise
                    // the new files appear the next time that category is chosen.
                    if (selectedKindPosition == 4) setDetails(selectedKindPosition);
                }
            }
        });
    }

    private MidFileBean createFromUri(Uri fileUri) {
        try {
            InputStream is = getContentResolver().openInputStream(fileUri);
            MidiFile midiFile;
            // The stream is closed in finally, even when parsing throws.
            try {
                midiFile = new MidiFile(is);
            } finally {
                IOUtil.close(is);
            }
            // A file with no tracks is rejected.
            if (midiFile.getTrackCount() <= 0) {
                return null;
            }

            MidFileBean midFileBean = new MidFileBean();
            midFileBean.setFileUriStr(fileUri.toString());
            // The name comes from the file when the URI converts to one, and from the URI itself
            // otherwise.
            File file = UriFileConverter.uriToFile(fileUri);
            String fileName = file != null ? AudioFileUtils.getFileName(file) : UriUtil.getFileNameByUri(fileUri);
            midFileBean.setFileName(fileName);
            return midFileBean;
        } catch (Exception e) {
            // Any failure, including an unreadable URI, is logged and yields null, so that file is
            // skipped.
            e.printStackTrace();
        }
        return null;
    }
}
