/*
 * Shows the piano home page: six hot-song labels that open a drill screen in appreciate mode,
 * buttons for free play and the full popular list, and a list of saved piano recordings. The
 * recordings are reloaded in a background task on every resume. They play one at a time through a
 * shared audio player whose callbacks drive the adapter's playing flag. Three dialogs built once
 * in initView handle them. A tap on a recording stores its file in selFile, which the share,
 * rename and delete actions then use.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import util.AudioFileUtils;
import util.FileArrayUtil;

import app.recorder.AudioRecorder;

import flc.ast.activity.MorePopularActivity;
import flc.ast.activity.MyRecordingActivity;
import flc.ast.activity.PianoDrillActivity;
import flc.ast.activity.PianoFreeActivity;
import flc.ast.adapter.PianoRecordAdapter;
import flc.ast.databinding.Fragment3Binding;
import flc.ast.utils.GridSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.UriUtil;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> {
    /**
     * Recording that the more dialog's share, rename and delete actions act on; it is set on every
     * item or child click before the switch in onItemClickCallback runs.
     */
    private File selFile = null;
    private PianoRecordAdapter recordAdapter;
    /**
     * Plays one recording at a time; its start, end and error callbacks keep the adapter's playing
     * flag in step so rows can redraw their play state.
     */
    private SimpleAudioPlayer mAudioPlayer;
    /**
     * Built once in initView and reused for every recording; all their buttons report back to
     * onClickCallback.
     */
    private Dialog myMoreDialog, myRenameDialog, myDeleteDialog;
    private EditText dialogRename;
    /**
     * Hot songs in the same order as labels tv1 to tv6, so the label passed as index n to
     * gotoPianoDrill opens entry n of this list.
     */
    private List<MidFileBean> selItem;

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * Fewer than seven hot songs skips the labels and selItem, which is then not created. The audio
     * player is created first, so the recordings list plays either way.
     */
    @Override
    public void initData() {
        mAudioPlayer = new SimpleAudioPlayer();
        // Each callback sets the adapter's flag and then redraws the whole list rather than a
        // single row.
        mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
            @Override
            public void onPlayErr() {
                recordAdapter.playing = false;
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayStart() {
                recordAdapter.playing = true;
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayEnd() {
                recordAdapter.playing = false;
                recordAdapter.notifyDataSetChanged();
            }
        });
        List<MidFileBean> hotList = MidFileProvider.getHot();
        if (hotList.size() < 7) {
            return;
        }
        mDataBinding.tv1.setText(hotList.get(0).getFileName());
        mDataBinding.tv2.setText(hotList.get(1).getFileName());
        mDataBinding.tv3.setText(hotList.get(2).getFileName());
        mDataBinding.tv4.setText(hotList.get(3).getFileName());
        // Labels five and six take hot items 6 and 5, skipping item 4; selItem below repeats that
        // order, so tv5 maps to selItem index 4, which is hot item 6.
        mDataBinding.tv5.setText(hotList.get(6).getFileName());
        mDataBinding.tv6.setText(hotList.get(5).getFileName());
        selItem = new ArrayList<>();
        selItem.add(hotList.get(0));
        selItem.add(hotList.get(1));
        selItem.add(hotList.get(2));
        selItem.add(hotList.get(3));
        selItem.add(hotList.get(6));
        selItem.add(hotList.get(5));
    }

    @Override
    public void initView() {
        mDataBinding.ivFree.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
        mDataBinding.tv1.setOnClickListener(this);
        mDataBinding.tv2.setOnClickListener(this);
        mDataBinding.tv3.setOnClickListener(this);
        mDataBinding.tv4.setOnClickListener(this);
        mDataBinding.tv5.setOnClickListener(this);
        mDataBinding.tv6.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new PianoRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        mDataBinding.rvRecord.addItemDecoration(new GridSpacingItemDecoration(1, 0, 10, 120));

        // Only these two child views raise child clicks. Both the item and child listeners are
        // this fragment, and onItemClickCallback tells them apart by view id.
        recordAdapter.addChildClickViewIds(R.id.ivPianoRecordItemPlay, R.id.ivPianoRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        // The dialogs are created here, before any click can show them, and their listeners point
        // back to this fragment.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stored for every kind of click, so the more dialog's later actions use the row tapped
        // last.
        selFile = recordAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivPianoRecordItemMore:
                myMoreDialog.show();
                break;
            case R.id.ivPianoRecordItemPlay:
                File f = recordAdapter.getItem(position);
                // Tapping the row that is playing stops it; any other tap starts that file. With A
                // playing, tapping A gives play false, while tapping B, or A after it has ended,
                // gives play true.
                boolean play = !(f.equals(recordAdapter.currentFile) && recordAdapter.playing);
                if (!play) {
                    mAudioPlayer.stop();
                    recordAdapter.playing = false;
                    recordAdapter.notifyDataSetChanged();
                    return;
                }
                mAudioPlayer.play(new SimpleAudioPlayer.ISourceLoader() {
                    @Override
                    public void onLoadSource(@NonNull MediaPlayer player) {
                        try {
                            player.setDataSource(f.getAbsolutePath());
                            // currentFile changes only after the data source is accepted, so a
                            // file that fails to load does not become the current one.
                            recordAdapter.currentFile = f;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                // A tap on the row body, outside the play and more buttons, opens the recordings
                // screen.
                startActivity(MyRecordingActivity.class);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Set only by the two navigation cases and started after the switch; every other case does
        // its work inline.
        Class<?> clz = null;
        switch (view.getId()) {
            case R.id.ivFree:
                clz = PianoFreeActivity.class;
                break;
            case R.id.tvMore:
                clz = MorePopularActivity.class;
                break;
            case R.id.tv1:
                gotoPianoDrill(0);
                break;
            case R.id.tv2:
                gotoPianoDrill(1);
                break;
            case R.id.tv3:
                gotoPianoDrill(2);
                break;
            case R.id.tv4:
                gotoPianoDrill(3);
                break;
            case R.id.tv5:
                gotoPianoDrill(4);
                break;
            case R.id.tv6:
                gotoPianoDrill(5);
                break;
            case R.id.tvDialogMoreShare:
                myMoreDialog.dismiss();
                shareRecord();
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Cleared each time so a name typed for an earlier file does not carry over.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.ivDialogRenameRight:
                String newName = dialogRename.getText().toString();
                // An empty name keeps the rename dialog open and shows a hint instead of renaming.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(R.string.please_input_audio_name);
                    return;
                }
                renameRecord(newName);
                break;
            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                // The file is removed from storage, then from the list, then the empty-state view
                // is updated in case this was the last recording.
                AudioFileUtils.delete(selFile);
                recordAdapter.remove(selFile);
                checkToShowNoData();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
        }

        if (clz != null) {
            startActivity(clz);
        }
    }

    /**
     * Renames selFile inside its own folder and keeps its extension: for /rec/take.m4a and the
     * name song, the target is /rec/song.m4a. An unchanged name just closes the dialog. A name
     * already used by a listed file shows a tip and leaves the dialog open. Otherwise the list
     * entry is replaced in place only if the rename on disk succeeds, and the dialog closes either
     * way.
     */
    private void renameRecord(String newName) {
        String oldName = AudioFileUtils.getFileNameWithoutExtension(selFile.getAbsolutePath());
        String ext = AudioFileUtils.getFileExtension(selFile.getAbsolutePath());
        if (oldName.equals(newName)) {
            myRenameDialog.dismiss();
            return;
        }
        String newFilePath = selFile.getParentFile().getAbsolutePath() + File.separator + newName + "." + ext;
        // Clashes are checked against the files held by the adapter.
        for (File file : recordAdapter.getData()) {
            if (file.getAbsolutePath().equals(newFilePath)) {
                ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                return;
            }
        }
        if (AudioFileUtils.rename(selFile, newName + "." + ext)) {
            recordAdapter.setData(recordAdapter.getItemPosition(selFile), new File(newFilePath));
        }
        myRenameDialog.dismiss();
    }

    /**
     * Offers the recording to apps that accept an audio stream through the system chooser, after
     * UriUtil turns its path into a Uri.
     */
    private void shareRecord() {
        Uri uri = UriUtil.path2Uri(mContext, selFile.getAbsolutePath());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
        // Reloading on each resume picks up recordings made or changed on other screens.
        getRecord();
    }

    private void gotoPianoDrill(int position) {
        // Passed through static fields on the drill activity rather than intent extras; all three
        // are set before startActivity.
        PianoDrillActivity.selItem = selItem;
        PianoDrillActivity.itemPosition = position;
        PianoDrillActivity.sMode = PianoSongPlayer.PlayMode.APPRECIATE;
        startActivity(PianoDrillActivity.class);
    }

    private void getRecord() {
        RxUtil.create(new RxUtil.Callback<List<File>>() {

            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // The recorder's folder is set before its full path is read, so the listing looks
                // in the piano recording folder.
                AudioRecorder.getInstance().setRecFolder("/pianoRec");
                List<File> recList = AudioFileUtils.listFilesInDir(AudioRecorder.getInstance().getFullFolderPath());
                // Lists of zero or one file are passed on unsorted.
                if (recList.size() > 1) {
                    File[] files = new File[recList.size()];
                    recList.toArray(files);
                    // Newest recordings first
                    FileArrayUtil.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    });
                    recList = FileArrayUtil.asList(files);
                }
                // Emits one list; accept then swaps it into the adapter and updates the empty
                // state.
                emitter.onNext(recList);
            }

            @Override
            public void accept(List<File> list) {
                recordAdapter.setNewInstance(list);
                checkToShowNoData();
            }
        });
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(dialogView);
        Window window = myMoreDialog.getWindow();
        // Sits at the bottom, 90 percent of the screen width (972 px on a 1080 px screen), and is
        // raised from the bottom edge by the params.y of 100 px.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 100;
        window.setAttributes(params);

        TextView tvRename = dialogView.findViewById(R.id.tvDialogMoreRename);
        TextView tvShare = dialogView.findViewById(R.id.tvDialogMoreShare);
        TextView tvDelete = dialogView.findViewById(R.id.tvDialogMoreDelete);
        TextView tvCancel = dialogView.findViewById(R.id.tvDialogMoreCancel);
        tvRename.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(dialogView);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and centred; the EditText is kept in a field so onClickCallback can
        // read and clear it.
        params.width = metrics.widthPixels;

        window.setAttributes(params);

        dialogRename = dialogView.findViewById(R.id.etDialogRename);
        ImageView ivCancel = dialogView.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivRight = dialogView.findViewById(R.id.ivDialogRenameRight);
        ivCancel.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        window.setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tvDialogDeleteTitle);
        TextView tvText = dialogView.findViewById(R.id.tvDialogDeleteText);
        // The title and text of the shared delete layout are replaced with this page's strings.
        tvTitle.setText(R.string.dialog_delete_title2);
        tvText.setText(R.string.dialog_delete_text2);
        ImageView ivCancel = dialogView.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivRight = dialogView.findViewById(R.id.ivDialogDeleteRight);
        ivCancel.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    private void checkToShowNoData() {
        // Shows the empty-state text instead of the list when no recordings remain.
        if (recordAdapter.getItemCount() <= 0) {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field prevents a second release.
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }
}
