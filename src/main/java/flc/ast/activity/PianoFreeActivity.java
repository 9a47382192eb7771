/*
 * Free-play piano screen with a keyboard view, a progress bar that scrolls it, two buttons that
 * change its key count, and a record button that drives the shared AudioRecorder singleton.
 * initData points the recorder at "/pianoRec", sets a 3000 ms minimum length and registers the
 * activity as a listener. onStateChanged then swaps the record icon and starts or stops a Handler
 * loop that refreshes the time label. Stopping a long-enough take opens a rename dialog: cancel
 * passes the output path to AudioFileUtils.delete, and confirm renames the file unless the name is
 * empty, unchanged or already used in the folder.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.media.recorder.RecordState;

import util.AudioFileUtils;

import app.recorder.AudioRecorder;
import app.recorder.RecorderListener;

import keyboard.KeyboardProgressListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoFreeBinding;
import flc.ast.view.MyTitleView;

import java.io.File;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PianoFreeActivity extends BaseAc<ActivityPianoFreeBinding> implements RecorderListener {

    /**
     * Created in initData on the thread running it; used only to post and remove mTaskUpdateTime.
     */
    private Handler mHandler;
    private AudioRecorder mRecorder;

    /**
     * Built once by renameDialog in initView and reused after every recording; dialogRename is its
     * text field.
     */
    private Dialog myRenameDialog;
    private EditText dialogRename;

    /**
     * Also receives the rename dialog's two buttons, because renameDialog registers this activity
     * as their click listener.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPianoFreeScaleAdd:
                mDataBinding.pianoFreeKeyBoard.setKeyCount(mDataBinding.pianoFreeKeyBoard.getKeyCount() + 1);
                // Reads the ratio only after setKeyCount, so the progress bar gets the value for
                // the new key count.
                mDataBinding.pianoFreeKeyProgress.setRatioKeyCountInScreen(mDataBinding.pianoFreeKeyBoard.getRatioKeyCountInScreen());
                break;
            case R.id.ivPianoFreeScaleMinus:
                mDataBinding.pianoFreeKeyBoard.setKeyCount(mDataBinding.pianoFreeKeyBoard.getKeyCount() - 1);
                mDataBinding.pianoFreeKeyProgress.setRatioKeyCountInScreen(mDataBinding.pianoFreeKeyBoard.getRatioKeyCountInScreen());
                break;
            case R.id.ivPianoFreeRecord:
                startActivity(PianoRecordActivity.class);
                break;
            case R.id.ivPianoFreeRECStart:
                toggleRecording();
                break;
            case R.id.ivPianoFreeSelSong:
                startActivity(SelSongActivity.class);
                break;
            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                // outputPath still names the take that was just stopped, so cancelling passes that
                // take's file to delete.
                AudioFileUtils.delete(mRecorder.outputPath);
                break;
            case R.id.ivDialogRenameRight:
                String reName = dialogRename.getText().toString();
                if (TextUtils.isEmpty(reName)) {
                    ToastUtils.showShort(R.string.please_input_audio_name);
                    return;
                }
                String oldName = AudioFileUtils.getFileNameWithoutExtension(mRecorder.outputPath);
                String ext = AudioFileUtils.getFileExtension(mRecorder.outputPath);
                // Keeping the same name closes the dialog without touching the file.
                if (oldName.equals(reName)) {
                    myRenameDialog.dismiss();
                    return;
                }
                // Builds the target path from the recorder folder, the new name and the old
                // extension; for folder F, name "take2" and extension "wav" it is "F/take2.wav".
                String filePath = mRecorder.getFullFolderPath() + File.separator + reName + "." + ext;
                List<File> files = AudioFileUtils.listFilesInDir(mRecorder.getFullFolderPath());
                for (File file : files) {
                    // A clash shows a toast and leaves the dialog open so another name can be
                    // entered.
                    if (file.getAbsolutePath().equals(filePath)) {
                        ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                        return;
                    }
                }
                AudioFileUtils.rename(mRecorder.outputPath, reName + "." + ext);
                myRenameDialog.dismiss();
                break;
        }
    }

    /**
     * Three cases. When the recorder is idle, it asks for RECORD_AUDIO and starts only in
     * onGranted. When a take is shorter than minDuration, it warns and keeps recording. Otherwise
     * it stops and opens the rename dialog.
     */
    private void toggleRecording() {
        if (mRecorder.isIdle()) {
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.get_audio_permission)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    mRecorder.start();
                }
            }).request();
        } else if (!mRecorder.hasMinDuration()) {
            // Integer division turns the 3000 ms minimum into 3 for the message.
            ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minDuration / 1000L));
        } else {
            mRecorder.stop();
            // Clears the previous name so it does not carry over into the next rename.
            dialogRename.setText("");
            myRenameDialog.show();
        }
    }

    /**
     * No title view is supplied; the back button is wired directly in initView.
     */
    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.ivPianoFreeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPianoFreeRECStart.setOnClickListener(this);
        mDataBinding.ivPianoFreeScaleAdd.setOnClickListener(this);
        mDataBinding.ivPianoFreeSelSong.setOnClickListener(this);
        mDataBinding.ivPianoFreeScaleMinus.setOnClickListener(this);
        mDataBinding.ivPianoFreeRecord.setOnClickListener(this);
        // Must run before any recording stops, because toggleRecording and onClickCallback both
        // use myRenameDialog and dialogRename.
        renameDialog();
    }

    @Override
    public void initData() {
        mDataBinding.pianoFreeKeyProgress.setProgressChangeListener(new KeyboardProgressListener(this));
        // Syncs the progress bar with the keyboard's initial visible ratio, before any scale
        // button is pressed.
        mDataBinding.pianoFreeKeyProgress.setRatioKeyCountInScreen(mDataBinding.pianoFreeKeyBoard.getRatioKeyCountInScreen());

        mRecorder = AudioRecorder.getInstance();
        // The same folder PianoRecordActivity lists, so saved takes show up there.
        mRecorder.setRecFolder("/pianoRec");

        mHandler = new Handler();
        // Set before the listener is added and before any start, so toggleRecording checks against
        // 3000 ms.
        mRecorder.minDuration = 3000L;
        mRecorder.addListener(this);
    }

    private void moveKeyboard(float progress) {
        mDataBinding.pianoFreeKeyBoard.move(progress);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_free;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters first so the singleton stops calling back into this finished activity, then
        // resets it and removes any pending time tick.
        mRecorder.removeListener(this);
        mRecorder.reset();
        stopTime();
    }

    @Override
    public void onStateChanged(@NonNull RecordState recorderState) {
        // Every state other than RECORDING stops the timer and hides the time label.
        if (recorderState == RecordState.RECORDING) {
            mDataBinding.ivPianoFreeRECStart.setImageResource(R.drawable.aicon_lz2);
            mDataBinding.tvPianoFreeTime.setVisibility(View.VISIBLE);
            startTime();
        } else {
            mDataBinding.ivPianoFreeRECStart.setImageResource(R.drawable.aicon_lz);
            mDataBinding.tvPianoFreeTime.setVisibility(View.INVISIBLE);
            stopTime();
        }
    }

    // Called by the keyboard progress listener to scroll the keyboard
    static public void onKeyboardProgress(PianoFreeActivity activity, float progress) {
        activity.moveKeyboard(progress);
    }

    // Refreshes the recording time label every 500 ms
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Total time is the stored elapsedMs plus the running segment when recording; with
            // elapsedMs 4000 and a start 1500 ms ago it shows 5500 ms formatted as HH:mm:ss.
            long recordMilli = mRecorder.elapsedMs;
            if (mRecorder.state == RecordState.RECORDING) {
                recordMilli += System.currentTimeMillis() - mRecorder.startTime;
            }
            String timeDesc = TimeUtil.getHHmmss(recordMilli);
            mDataBinding.tvPianoFreeTime.setText(timeDesc);
            // Reposts itself, so the loop runs until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    private void renameDialog() {
        // Centered dialog stretched to the full screen width.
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

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
