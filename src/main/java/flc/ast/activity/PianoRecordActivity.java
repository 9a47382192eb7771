/*
 * Shows the recordings in the recorder's "/pianoRec" folder in a two-column grid, newest first,
 * and lets the user play, rename, share or delete one of them, or clear them all. getRecord reads
 * and sorts the files in the background through RxUtil and hands them to the adapter, and
 * checkToShowNoData swaps the grid for an empty-state label. An item click stores selFile, which
 * the more menu, rename, share and single delete all read later. Three dialogs are built once in
 * initView and send their buttons back to onClickCallback. A SimpleAudioPlayer plays files, and
 * its callbacks keep the adapter's playing flag in step; onDestroy releases it.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.FileArrayUtil;
import util.AudioFileUtils;

import app.recorder.AudioRecorder;

import flc.ast.BaseAc;
import flc.ast.adapter.PianoRecordAdapter;
import flc.ast.databinding.ActivityPianoRecordBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PianoRecordActivity extends BaseAc<ActivityPianoRecordBinding> {
    private SimpleAudioPlayer mAudioPlayer;
    private PianoRecordAdapter recordAdapter;
    /**
     * Set on each item click and read later by rename, share and single delete, so those act on
     * the item clicked last.
     */
    private File selFile = null;
    /**
     * Set just before the shared delete dialog opens, and read when its confirm button decides
     * between wiping the folder and deleting selFile.
     */
    private boolean isClear; //是否清空

    private Dialog myMoreDialog;

    private Dialog myRenameDialog;
    private EditText dialogRename;

    /**
     * One dialog serves both clear-all and single delete; dialogTitle and dialogText are retitled
     * before each show.
     */
    private Dialog myDeleteDialog;
    private TextView dialogTitle;
    private TextView dialogText;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPianoRecordClear:
                // With no items, nothing opens.
                if (recordAdapter.getItemCount() <= 0) return;
                isClear = true;
                dialogTitle.setText(R.string.dialog_delete_title1);
                dialogText.setText(R.string.dialog_delete_text1);
                myDeleteDialog.show();
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Clears the previous input before the rename dialog reopens.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreShare:
                myMoreDialog.dismiss();
                shareRecord();
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                isClear = false;
                dialogTitle.setText(R.string.dialog_delete_title2);
                dialogText.setText(R.string.dialog_delete_text2);
                myDeleteDialog.show();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String reName = dialogRename.getText().toString();
                if (TextUtils.isEmpty(reName)) {
                    ToastUtils.showShort(R.string.please_input_audio_name);
                    return;
                }
                renameRecord(reName);
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                if (isClear) {
                    // Clear-all removes the whole recorder folder, then reloads from disk through
                    // getRecord instead of editing the adapter list.
                    String recDir = AudioRecorder.getInstance().getFullFolderPath();
                    AudioFileUtils.deleteDir(AudioFileUtils.getFileByPath(recDir));
                    getRecord();
                } else {
                    // Single delete removes the file and its adapter item, then rechecks the empty
                    // state.
                    AudioFileUtils.delete(selFile);
                    recordAdapter.remove(selFile);
                    checkToShowNoData();
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stored before the switch, so the more menu opened below acts on this item.
        selFile = recordAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivPianoRecordItemPlay:
                File file = recordAdapter.getItem(position);
                // Starts unless the tapped file is the current one and is playing; with A playing,
                // tapping A stops it, while tapping B starts B.
                boolean start = (file != recordAdapter.currentFile) || !recordAdapter.playing;
                if (!start) {
                    // stop
                    mAudioPlayer.stop();
                    // Cleared here by hand; the player listener in initData sets it back to true
                    // on the next start.
                    recordAdapter.playing = false;
                    recordAdapter.notifyDataSetChanged();
                } else {
                    // start
                    mAudioPlayer.play(new SimpleAudioPlayer.ISourceLoader() {
                        @Override
                        public void onLoadSource(@NonNull MediaPlayer mp) {
                            try {
                                mp.setDataSource(file.getAbsolutePath());
                                // currentFile changes only after setDataSource succeeds; on an
                                // exception it keeps the previous file and the stack trace is
                                // printed.
                                recordAdapter.currentFile = file;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.ivPianoRecordItemMore:
                myMoreDialog.show();
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void checkToShowNoData() {
        if (recordAdapter.getItemCount() <= 0) {
            mDataBinding.rvPianoRecord.setVisibility(View.GONE);
            mDataBinding.tvPianoRecordNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvPianoRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvPianoRecordNoData.setVisibility(View.GONE);
        }
    }

    private void deleteDialog() {
        // Centered and full width; the title and text views are kept in fields so clear-all and
        // single delete can retitle them.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = metrics.widthPixels;
        dialogWindow.setAttributes(params);
        dialogTitle = dialogView.findViewById(R.id.tvDialogDeleteTitle);
        dialogText = dialogView.findViewById(R.id.tvDialogDeleteText);
        ImageView ivDialogDeleteCancel = dialogView.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = dialogView.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getRecord() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // Points the singleton at "/pianoRec" before reading its folder path, the same
                // folder PianoFreeActivity records into.
                AudioRecorder.getInstance().setRecFolder("/pianoRec");
                List<File> lst = AudioFileUtils.listFilesInDir(AudioRecorder.getInstance().getFullFolderPath());
                // Lists of zero or one file skip the copy and sort.
                if (lst.size() > 1) {
                    File[] files = new File[lst.size()];
                    lst.toArray(files);
                    // Newest first: files modified at 200 and 100 come out as 200, then 100.
                    FileArrayUtil.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // 时间降序(从晚到早)
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    });
                    lst = FileArrayUtil.asList(files);
                }
                emitter.onNext(lst);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void accept(List<File> lst) {
                dismissDialog();
                recordAdapter.setNewInstance(lst);
                checkToShowNoData();
            }
        });
    }

    private void moreDialog() {
        // Bottom-anchored sheet at 90% of the screen width, so 1080 px gives 972 px, lifted 20 px
        // from the bottom edge.
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(dialogView);
        Window dialogWindow = myMoreDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 20;
        dialogWindow.setAttributes(params);
        TextView tvDialogMoreRename = dialogView.findViewById(R.id.tvDialogMoreRename);
        TextView tvDialogMoreShare = dialogView.findViewById(R.id.tvDialogMoreShare);
        TextView tvDialogMoreDelete = dialogView.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = dialogView.findViewById(R.id.tvDialogMoreCancel);
        tvDialogMoreRename.setOnClickListener(this);
        tvDialogMoreShare.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(dialogView);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = metrics.widthPixels;
        dialogWindow.setAttributes(params);
        dialogRename = dialogView.findViewById(R.id.etDialogRename);
        ImageView ivDialogRenameCancel = dialogView.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = dialogView.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void renameRecord(String newName) {
        String oldName = AudioFileUtils.getFileNameWithoutExtension(selFile.getAbsolutePath());
        String ext = AudioFileUtils.getFileExtension(selFile.getAbsolutePath());
        if (oldName.equals(newName)) {
            myRenameDialog.dismiss();
            return;
        }
        // Keeps the file in its current folder and its original extension.
        String filePath = selFile.getParentFile().getAbsolutePath() + File.separator + newName + "." + ext;
        List<File> files = recordAdapter.getData();
        for (File file : files) {
            if (file.getAbsolutePath().equals(filePath)) {
                ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                return;
            }
        }
        if (AudioFileUtils.rename(selFile, newName + "." + ext)) {
            recordAdapter.setData(recordAdapter.getItemPosition(selFile), new File(filePath));
        }
        myRenameDialog.dismiss();
    }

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
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.ivPianoRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPianoRecordClear.setOnClickListener(this);
        // The column count 2 here matches the first argument of the spacing decoration.
        mDataBinding.rvPianoRecord.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvPianoRecord.addItemDecoration(new GridSpacingItemDecoration(2, 28, 18));
        recordAdapter = new PianoRecordAdapter();
        mDataBinding.rvPianoRecord.setAdapter(recordAdapter);
        // Taps on the play and more buttons come in as child clicks, and both listeners route to
        // this activity.
        recordAdapter.addChildClickViewIds(R.id.ivPianoRecordItemPlay, R.id.ivPianoRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        // All three dialogs exist before any click can reach onClickCallback.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        getRecord();
        mAudioPlayer = new SimpleAudioPlayer();
        // onPlayStart sets the adapter's playing flag, onPlayEnd and onPlayErr clear it, and each
        // redraws the whole list.
        mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onPlayErr() {
                recordAdapter.playing = false;
                recordAdapter.notifyDataSetChanged();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onPlayEnd() {
                recordAdapter.playing = false;
                recordAdapter.notifyDataSetChanged();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onPlayStart() {
                recordAdapter.playing = true;
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset to null mean the player is released only once.
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }
}
