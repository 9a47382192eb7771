/*
 * Shows the recordings in the recorder's "/pianoRec" folder as a list, newest first, and lets the
 * user play, rename, share or delete one, or clear them all. The list is reread on a background
 * thread in every onResume. A row tap goes through onItemClickCallback, which stores the tapped
 * file in selFile. Every dialog button goes to onClickCallback, which acts on selFile or, when
 * isClear is set, on the whole folder. Playback state lives in the adapter's playing and
 * currentFile fields, and the adapter is fully redrawn after each change.
 */
package flc.ast.activity;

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

import util.AudioFileUtils;
import util.FileArrayUtil;

import app.recorder.AudioRecorder;

import flc.ast.BaseAc;
import flc.ast.adapter.PianoRecordAdapter;
import flc.ast.databinding.ActivityMyRecordingBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class MyRecordingActivity extends BaseAc<ActivityMyRecordingBinding> {
    //对话框及当前选中的文件
    private Dialog myMoreDialog;
    /**
     * Row most recently tapped; rename, share and single delete act on it, and the dialogs that
     * trigger them open only from a row tap, so it is set by then.
     */
    private File selFile = null;
    private PianoRecordAdapter recordAdapter;
    private Dialog myRenameDialog;
    private Dialog myDeleteDialog;
    private EditText dialogRename;
    /**
     * dialogTitle and dialogText are shared by both delete modes and rewritten before each show of
     * the delete dialog.
     */
    private TextView dialogTitle;
    private TextView dialogText;
    /**
     * Chooses what the delete dialog's confirm does: true wipes the folder, false deletes selFile.
     * The title's right icon sets it true and the more menu's delete sets it false.
     */
    private boolean isClear = false;
    /**
     * Created in initData, then released and nulled in onDestroy.
     */
    private SimpleAudioPlayer mAudioPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_my_recording;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //使用RecyclerView展示录音列表
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new PianoRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        mDataBinding.rvRecord.addItemDecoration(new GridSpacingItemDecoration(1, 0, 10, 120));
        // Registering these ids makes the adapter report taps on the play and more icons;
        // onItemClickCallback tells them apart by view id.
        recordAdapter.addChildClickViewIds(R.id.ivPianoRecordItemPlay, R.id.ivPianoRecordItemMore);
        //设置列表监听，设置右侧删除按钮点击监听
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
        //初始化弹窗
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on every resume keeps the list in step with the folder each time the page
        // returns to the foreground.
        getRecord();
    }

    @Override
    public void initData() {
        mAudioPlayer = new SimpleAudioPlayer();
        // The player callbacks keep the playing flag, and a full refresh redraws each play icon.
        mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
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

            @Override
            public void onPlayErr() {
                recordAdapter.playing = false;
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        //右侧按钮：清空全部录音
        if (id == R.id.ivRight) {
            // With an empty list the clear button does nothing and no dialog appears.
            if (recordAdapter.getItemCount() <= 0) {
                return;
            }
            isClear = true;
            dialogTitle.setText(R.string.dialog_delete_title1);
            dialogText.setText(R.string.dialog_delete_text1);
            myDeleteDialog.show();
        }
        //删除对话框取消
        else if (id == R.id.ivDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        }
        //重命名对话框取消
        else if (id == R.id.ivDialogRenameCancel) {
            myRenameDialog.dismiss();
        } else if (id == R.id.ivDialogDeleteRight) {//删除窗口删除
            myDeleteDialog.dismiss();
            // Clearing deletes the folder itself and then rereads it, so the adapter and the empty
            // view are refreshed once the background listing finishes.
            if (isClear) {
                //清空列表
                String scanFolder = AudioRecorder.getInstance().getFullFolderPath();
                AudioFileUtils.deleteDir(AudioFileUtils.getFileByPath(scanFolder));
                getRecord();
            } else {
                //删除某一项
                AudioFileUtils.delete(selFile);
                // Removes the same File object that was deleted, then switches to the empty view
                // if that was the last row.
                recordAdapter.remove(selFile);
                checkToShowNoData();
            }
        }
        //弹出更多操作_重命名
        else if (id == R.id.tvDialogMoreRename) {
            myMoreDialog.dismiss();
            // Empties the field so earlier input does not carry over into a new rename.
            dialogRename.setText("");
            myRenameDialog.show();
        }
        //弹出更多操作_分享
        else if (id == R.id.tvDialogMoreShare) {
            myMoreDialog.dismiss();
            shareRecord();
        }
        //弹出更多操作_删除
        else if (id == R.id.tvDialogMoreDelete) {
            myMoreDialog.dismiss();
            isClear = false;
            dialogTitle.setText(R.string.dialog_delete_title2);
            dialogText.setText(R.string.dialog_delete_text2);
            myDeleteDialog.show();
        }
        //弹出更多操作_取消
        else if (id == R.id.tvDialogMoreCancel) {
            myMoreDialog.dismiss();
        } else if (id == R.id.ivDialogRenameRight) {//重命名窗口确定
            String name = dialogRename.getText().toString();
            // An empty name shows a toast and leaves the rename dialog open; renameRecord closes
            // it on every other path.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_input_audio_name);
                return;
            }
            renameRecord(name);
        }
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出页面时释放播放器
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // selFile and file hold the same item; the local copy is the one captured by the loader
        // below.
        selFile = recordAdapter.getItem(position);
        int id = view.getId();
        File file = recordAdapter.getItem(position);
        if (id == R.id.ivPianoRecordItemMore) {
            //显示更多菜单
            myMoreDialog.show();
        } else if (id == R.id.ivPianoRecordItemPlay) {
            // start is false only when the tapped file is the current one and is playing. Tapping
            // that row stops playback, and any other tap starts playing the tapped file.
            boolean start = !(file.equals(recordAdapter.currentFile) && recordAdapter.playing);
            if (!start) {
                mAudioPlayer.stop();
                recordAdapter.playing = false;
                recordAdapter.notifyDataSetChanged();
            } else {
                // currentFile is set only after setDataSource succeeds, so a failed load leaves
                // the previous currentFile. The playing flag is set later by onPlayStart.
                mAudioPlayer.play(new SimpleAudioPlayer.ISourceLoader() {
                    @Override
                    public void onLoadSource(@NonNull MediaPlayer mediaPlayer) {
                        try {
                            mediaPlayer.setDataSource(file.getAbsolutePath());
                            recordAdapter.currentFile = file;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * 删除对话框
     */
    private void deleteDialog() {
        // Centred and as wide as the screen. The default texts are for the single-delete case, but
        // onClickCallback sets both texts before every show anyway.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        window.setAttributes(params);
        dialogTitle = dialogView.findViewById(R.id.tvDialogDeleteTitle);
        dialogText = dialogView.findViewById(R.id.tvDialogDeleteText);
        dialogTitle.setText(R.string.dialog_delete_title2);
        dialogText.setText(R.string.dialog_delete_text2);
        ImageView ivCancel = dialogView.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivConfirm = dialogView.findViewById(R.id.ivDialogDeleteRight);

        ivCancel.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
    }

    /**
     * 获取所有录音文件
     */
    private void getRecord() {
        RxUtil.create(new RxUtil.Callback<List<File>>() {

            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // Sets the recorder's folder to "/pianoRec" before reading the full path, so the
                // listing and the clear action both use that folder.
                AudioRecorder.getInstance().setRecFolder("/pianoRec");
                List<File> files = AudioFileUtils.listFilesInDir(AudioRecorder.getInstance().getFullFolderPath());
                // A list with zero or one file is emitted unchanged; only longer lists are copied
                // into an array, sorted and rewrapped.
                if (files.size() > 1) {
                    File[] array = new File[files.size()];
                    files.toArray(array);
                    //按修改时间降序排列
                    FileArrayUtil.sort(array, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // Reversed arguments give newest first. For example, o1 modified at
                            // 100 and o2 at 200 give a positive result, so o2 comes first.
                            // Long.compare also avoids the overflow that subtracting two long
                            // timestamps and casting to int could cause.
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    });
                    files = FileArrayUtil.asList(array);
                }
                emitter.onNext(files);
            }

            @Override
            public void accept(List<File> files) {
                // Replaces the whole list rather than merging, so files deleted outside the page
                // disappear on reload.
                recordAdapter.setNewInstance(files);
                //根据是否有录音切换显示
                checkToShowNoData();
            }
        });
    }

    /**
     * 更多操作对话框
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(dialogView);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Takes 90% of the screen width, so a 1080 px screen gives 972 px. With bottom gravity, y
        // lifts the dialog 100 px above the bottom edge.
        params.width = (int) (dm.widthPixels * 0.9);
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

    /**
     * 重命名对话框
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(dialogView);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        window.setAttributes(params);
        dialogRename = dialogView.findViewById(R.id.etDialogRename);
        ImageView ivCancel = dialogView.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivConfirm = dialogView.findViewById(R.id.ivDialogRenameRight);
        ivCancel.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
    }

    /**
     * 重命名
     */
    private void renameRecord(String dialogName) {
        // Only the base name is compared and the old extension is always kept, so the user types a
        // name without an extension.
        String selName = AudioFileUtils.getFileNameWithoutExtension(selFile.getAbsolutePath());

        String fileExtension = AudioFileUtils.getFileExtension(selFile.getAbsolutePath());

        // An unchanged name closes the dialog without touching the file.
        if (selName.equals(dialogName)) {
            myRenameDialog.dismiss();
            return;
        }

        File parentFile = selFile.getParentFile();

        // Builds the target path in the same folder. For example, .../pianoRec/song.mp3 renamed to
        // "tune" becomes .../pianoRec/tune.mp3.
        String path = parentFile.getAbsolutePath() + File.separator + dialogName + "." + fileExtension;

        //若存在相同名称的文件，提示
        for (File file : recordAdapter.getData()) {
            if (file.getAbsolutePath().equals(path)) {
                ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                return;
            }
        }

        // The row is replaced with the new File at the same position only when the rename
        // succeeds; the dialog closes either way.
        if (AudioFileUtils.rename(selFile, dialogName + "." + fileExtension)) {
            recordAdapter.setData(recordAdapter.getItemPosition(selFile), new File(path));
        }
        myRenameDialog.dismiss();
    }

    /**
     * 根据是否有录音切换列表与空数据提示
     */
    private void checkToShowNoData() {
        // Called after every change to the list so that exactly one of the list and the empty view
        // is visible.
        if (recordAdapter.getItemCount() <= 0) {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * 分享录音
     */
    private void shareRecord() {
        Uri uri = UriUtil.path2Uri(mContext, selFile.getAbsolutePath());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }
}
