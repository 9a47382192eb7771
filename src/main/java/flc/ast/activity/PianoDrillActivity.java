/*
 * Plays the chosen MIDI song on a falling-note piano player in appreciate or practice mode, and
 * records audio from the microphone. initData calls initPiano, which calls
 * createMidiProcessorAndPlay; that method parses the file on a background thread and wraps it in a
 * MidiProcessor. The processor's listener counts note events into a progress bar and forwards them
 * to the player. When the count reaches the bar's max, playback stops and a score dialog appears,
 * whose buttons replay, switch mode or load the next song. The record button drives the shared
 * AudioRecorder, and its state callbacks switch the icon and a 500 ms elapsed-time ticker.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.media.recorder.RecordState;
import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;
import com.stark.midi.lib.mid.util.MidiEventListener;
import com.stark.midi.lib.mid.util.MidiProcessor;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSongPlayer;

import app.recorder.AudioRecorder;
import app.recorder.RecorderListener;

import util.AudioFileUtils;
import util.MainThread;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoDrillBinding;
import flc.ast.view.MyTitleView;

import runnable.NoteProgressMaxRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

/**
 * Implements RecorderListener so the shared recorder can report state changes through
 * onStateChanged; onClickCallback handles the ids of the views and dialog buttons given this as
 * their click listener.
 */
public class PianoDrillActivity extends BaseAc<ActivityPianoDrillBinding> implements RecorderListener {

    /**
     * The only mode compared against. Any sMode not equal to it is treated as practice in the
     * label, the toggle and the score dialog.
     */
    private static final PianoSongPlayer.PlayMode DEFAULT_APPRE_MODE = PianoSongPlayer.PlayMode.APPRECIATE;

    /**
     * Static, so the song list, position and mode outlive any one instance. A null list, or a
     * position outside it, loads no song.
     */
    public static List<MidFileBean> selItem;
    public static int itemPosition;
    public static PianoSongPlayer.PlayMode sMode;

    /**
     * Replaced on every song load and assigned on the loading thread, so it can still be the
     * previous song's processor until that load finishes.
     */
    private MidiProcessor mProcessor;
    /**
     * Set by showScoreDialog and read by the score dialog's right button.
     */
    private boolean isAppreciateDialog;
    /**
     * Counts both NoteOn and NoteOff events, and is compared with the progress bar max that
     * NoteProgressMaxRunnable sets from the same file.
     */
    private int mNoteEventCount;


    private Dialog myRenameDialog;
    private EditText dialogRename;
    private AudioRecorder mRecorder;
    private Handler mHandler;
    /**
     * elapsedMs holds time already banked; while recording, the live span since startTime is
     * added. For example, 4000 banked plus 1500 ms since start shows 5500 ms. The task reposts
     * itself every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            long time = mRecorder.elapsedMs;
            if (mRecorder.state == RecordState.RECORDING) {
                time += System.currentTimeMillis() - mRecorder.startTime;
            }
            String timeStrFormat = TimeUtil.getHHmmss(time);
            mDataBinding.tvPianoDrillRecTime.setText(timeStrFormat);
            mHandler.postDelayed(this, 500);
        }
    };
    private Dialog myScoreDialog;
    private TextView dialogTitle;
    private TextView dialogText;
    private ImageView dialogLeft;
    private ImageView dialogRight;


    static {
        sMode = DEFAULT_APPRE_MODE;
    }

    /**
     * The score dialog is posted on the main handler and delayed by the note-fall duration, so the
     * last falling notes can finish before it covers the player.
     */
    private void onNoteEventComplete() {
        long noteFallAnimDuration = mDataBinding.pianoDrillSongPlayer.getNoteFallDuration();
        MainThread.mainHandler.postDelayed(this::showScoreDialog, noteFallAnimDuration);
    }

    /**
     * When idle, recording starts only after RECORD_AUDIO is granted. Otherwise it stops only once
     * minDuration is reached, then clears the name field and asks for a file name. A shorter take
     * keeps recording and the toast shows the minimum in seconds, 3000 ms giving 3.
     */
    private void toggleRecording() {
        if (mRecorder.isIdle()) {
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.get_audio_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        mRecorder.start();
                    }
                })
                .request();
        } else {
            if (mRecorder.hasMinDuration()) {
                mRecorder.stop();
                dialogRename.setText("");
                myRenameDialog.show();
            } else {
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minDuration / 1000L));
            }
        }
    }

    @Override
    public int onCreate() {

        return R.layout.activity_piano_drill;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recorder comes from getInstance. Detaching here stops its state callbacks from
        // reaching this destroyed activity; stop then ends a recording it left running while the
        // other screens keep their listeners. The ticker is also removed so it stops reposting.
        mRecorder.removeListener(this);
        mRecorder.stop();
        stopTime();
    }

    /**
     * Stopping the processor here and starting it again in onResume keeps the song from playing
     * while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mProcessor != null) {
            mProcessor.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProcessor != null) {
            mProcessor.start();
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivPianoDrillBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.tvPianoDrillSwitch.setOnClickListener(this);
        mDataBinding.ivPianoDrillScaleAdd.setOnClickListener(this);
        mDataBinding.ivPianoDrillScaleMinus.setOnClickListener(this);
        mDataBinding.ivPianoFreeRECStart.setOnClickListener(this);
        // Both dialogs and their button listeners are built here, before the score dialog or the
        // recording toggle can use them.
        scoreDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        initPiano();

        // The shared recorder gets this screen's folder, a 3000 ms minimum and this listener;
        // onDestroy undoes the listener registration.
        mRecorder = AudioRecorder.getInstance();
        mRecorder.setRecFolder("/pianoRec");
        // Handler bound to the calling thread's looper, which runs the time ticker.
        mHandler = new Handler();
        mRecorder.minDuration = 3000L;
        mRecorder.addListener(this);
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPianoDrillSwitch:
                handleClickTrainMode();
                break;
            case R.id.ivPianoDrillScaleAdd:
                changeKeyCount(true);
                break;
            case R.id.ivPianoDrillScaleMinus:
                changeKeyCount(false);
                break;
            case R.id.ivPianoFreeRECStart:
                toggleRecording();
                break;
            // Replays the same song in the current mode.
            case R.id.ivDialogScoreLeftBtn:
                myScoreDialog.dismiss();
                playAgain();
                break;
            case R.id.ivDialogScoreRightBtn:
                myScoreDialog.dismiss();
                if (isAppreciateDialog) {
                    // After appreciating a song, the right button toggles the train mode.
                    handleClickTrainMode();
                    return;
                }
                next();
                break;
            // Cancelling the name dialog deletes the file just recorded.
            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                AudioFileUtils.delete(mRecorder.outputPath);
                break;
            // An empty name keeps the dialog open. A name equal to the current base name just
            // closes it. Otherwise the target path is built in the recorder folder and the folder
            // is scanned for a clash: renaming to "song" with extension "m4a" is refused if
            // "song.m4a" already exists there.
            case R.id.ivDialogRenameRight:
                String newName = dialogRename.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(R.string.please_input_audio_name);
                } else {
                    String preFileName = AudioFileUtils.getFileNameWithoutExtension(mRecorder.outputPath);
                    String extension = AudioFileUtils.getFileExtension(mRecorder.outputPath);
                    if (preFileName.equals(newName)) {
                        myRenameDialog.dismiss();
                        return;
                    }
                    boolean canRename = true;
                    String newPath = mRecorder.getFullFolderPath() + File.separator + newName + "." + extension;
                    for (File f : AudioFileUtils.listFilesInDir(mRecorder.getFullFolderPath())) {
                        if (f.getAbsolutePath().equals(newPath)) {
                            canRename = false;
                            break;
                        }
                    }
                    if (!canRename) {
                        ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                        return;
                    }
                    AudioFileUtils.rename(mRecorder.outputPath, newName + "." + extension);
                    myRenameDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Changes the key count by one and then copies the keyboard's new on-screen key ratio to the
     * scroll bar so its thumb matches. Nothing happens before a keyboard exists.
     */
    private void changeKeyCount(boolean add) {
        PianoKeyBoard piano = mDataBinding.pianoDrillSongPlayer.getPianoKeyBoard();
        if (piano == null) {
            return;
        }
        piano.setKeyCount(piano.getKeyCount() + (add ? 1 : -1));
        mDataBinding.pianoDrillKeyProgress.setRatioKeyCountInScreen(piano.getRatioKeyCountInScreen());
    }

    private void createMidiProcessorAndPlay() {
        // Listeners are detached from the previous processor and it is stopped, so its events no
        // longer drive the progress bar or the player once a new song is loaded.
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
            mProcessor.stop();
        }
        // With no list or a position out of range, nothing is loaded and the previous processor
        // stays, detached and stopped.
        if (selItem != null && itemPosition >= 0 && itemPosition < selItem.size()) {
            MidFileBean bean = selItem.get(itemPosition);
            // Posted to the view so the name is set on the UI thread.
            mDataBinding.tvPianoDrillSongName.post(() -> showFileName(bean));
            // doBackground does the file I/O and emits whether loading succeeded; accept either
            // starts the new processor or shows a load failure toast.
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    boolean res = false;
                    try {
                        MidiFile midiFile;
                        InputStream is;
                        if (bean.isAssetFile()) {
                            // Load from assets.
                            String fileName = AssetUtil.getAssetFilePathFromAssetUri(bean.getFileUriStr());
                            is = getAssets().open(fileName);
                        } else {
                            // Load from a content URI.
                            is = getContentResolver().openInputStream(Uri.parse(bean.getFileUriStr()));
                        }
                        // The stream is closed even if parsing throws.
                        try {
                            midiFile = new MidiFile(is);
                        } finally {
                            IOUtil.close(is);
                        }
                        // The progress max is set through a post once the file is parsed, so the
                        // completion check compares against this song's event total.
                        mDataBinding.pbPianoDrillNote.post(new NoteProgressMaxRunnable(PianoDrillActivity.this, midiFile));
                        mProcessor = new MidiProcessor(midiFile);
                        // The listener captures this local processor, so it stops the processor
                        // that fired the event even if mProcessor has since been reassigned.
                        final MidiProcessor processor = mProcessor;
                        processor.registerEventListener(new MidiEventListener() {
                            @Override
                            public void onStart(boolean fromBeginning) {
                                // The count resets only on a start from the beginning, so a resume
                                // after onPause keeps the progress.
                                if (fromBeginning) {
                                    mNoteEventCount = 0;
                                    mDataBinding.pbPianoDrillNote.setProgress(mNoteEventCount);
                                }
                            }

                            @Override
                            public void onEvent(MidiEvent event, long ms) {
                                if (event instanceof NoteOn) {
                                    mNoteEventCount++;
                                    mDataBinding.pbPianoDrillNote.setProgress(mNoteEventCount);
                                    NoteOn noteOn = (NoteOn) event;
                                    // The last argument is true only for the first event of a run.
                                    mDataBinding.pianoDrillSongPlayer.noteOn(noteOn.getNoteValue(), noteOn.getTick(), mNoteEventCount == 1);
                                } else if (event instanceof NoteOff) {
                                    mNoteEventCount++;
                                    mDataBinding.pbPianoDrillNote.setProgress(mNoteEventCount);
                                    NoteOff noteOff = (NoteOff) event;
                                    mDataBinding.pianoDrillSongPlayer.noteOff(noteOff.getNoteValue(), noteOff.getTick());
                                    // Completion is checked only on NoteOff, since the final event
                                    // of a song is expected to be a release.
                                    if (mNoteEventCount >= mDataBinding.pbPianoDrillNote.getMax()) {
                                        processor.stop();
                                        onNoteEventComplete();
                                    }
                                }
                            }

                            @Override
                            public void onStop(boolean finished) {
                            }
                        }, MidiEvent.class);
                        // res becomes true only if every step above succeeded; any exception
                        // leaves it false, and accept then shows the failure toast.
                        res = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    emitter.onNext(res);
                }

                @Override
                public void accept(Boolean loaded) {
                    if (loaded) {
                        mProcessor.start();
                    } else {
                        ToastUtils.showShort(R.string.song_load_failure);
                    }
                }
            });
        }
    }

    /**
     * Flips between the two modes, with appreciate going to practice and anything else going to
     * appreciate. It then rebuilds the player, which reloads the current song from its start.
     */
    private void handleClickTrainMode() {
        sMode = sMode == DEFAULT_APPRE_MODE ? PianoSongPlayer.PlayMode.PRACTICE : DEFAULT_APPRE_MODE;
        // Detaches the playing song before the reload: afterwards mProcessor may already be the
        // reloaded song's, assigned on the loading thread.
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        initPiano();
    }

    /**
     * Re-applies the mode, sets the switch label to the other mode's name, wires the listeners and
     * then reloads the song. It runs on first load and on every mode switch.
     */
    private void initPiano() {
        mDataBinding.pianoDrillKeyProgress.setProgressChangeListener(this::moveKeyBoard);
        mDataBinding.pianoDrillSongPlayer.setMode(sMode);
        mDataBinding.tvPianoDrillSwitch.setText(sMode == DEFAULT_APPRE_MODE ? R.string.practice : R.string.appreciate);
        mDataBinding.pianoDrillSongPlayer.setReleaseSoundWhenDetachWindow(false);
        // Two-way link: dragging the scroll bar moves the keyboard, and moving the keyboard moves
        // the bar.
        mDataBinding.pianoDrillSongPlayer.setPianoMoveListener(this::moveProgressTo);
        // Runs for each keyboard the player adds. It syncs the bar ratio, hides the note-name text
        // and applies this screen's key images.
        mDataBinding.pianoDrillSongPlayer.setAddPianoListener(
            new PianoSongPlayer.OnAddPianoListener() {
                @Override
                public void onAddPiano(PianoKeyBoard piano) {
                    mDataBinding.pianoDrillKeyProgress.setRatioKeyCountInScreen(piano.getRatioKeyCountInScreen());
                    piano.setPronuncTextColor(Color.TRANSPARENT);
                    piano.setBlackKeyDrawable((BitmapDrawable) getDrawable(R.drawable.piano2_btn0));
                    piano.setBlackKeyPressedDrawable((BitmapDrawable) getDrawable(R.drawable.piano2_btn1));
                    piano.setWhiteKeyDrawable((BitmapDrawable) getDrawable(R.drawable.piano2_btn2));
                    piano.setWhiteKeyPressedDrawable((BitmapDrawable) getDrawable(R.drawable.piano2_btn3));
                }
            }
        );

        createMidiProcessorAndPlay();
    }

    private void showFileName(MidFileBean bean) {
        mDataBinding.tvPianoDrillSongName.setText(bean.getFileName());
    }

    private void moveKeyBoard(float xOff) {
        mDataBinding.pianoDrillSongPlayer.getPianoKeyBoard().move(xOff);
    }

    private void moveProgressTo(float progress) {
        mDataBinding.pianoDrillKeyProgress.moveTo(progress);
    }

    /**
     * The call arrives after a delay, so it returns if the activity is already finishing or
     * destroyed. Practice mode puts the player's score into the message; appreciate mode shows
     * fixed text.
     */
    private void showScoreDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDataBinding.pianoDrillSongPlayer.getMode() == DEFAULT_APPRE_MODE) {
            // isAppreciateDialog records which dialog is showing, so the right button either
            // switches mode or moves to the next song.
            isAppreciateDialog = true;
            dialogTitle.setText(R.string.piano_appreciate_dialog_title);
            dialogText.setText(R.string.piano_appreciate_dialog_content);
            dialogLeft.setImageResource(R.drawable.an_ztyb);
            dialogRight.setImageResource(R.drawable.an_ssk);
        } else {
            isAppreciateDialog = false;
            dialogTitle.setText(R.string.piano_practise_dialog_title);
            dialogText.setText(getString(R.string.piano_practise_dialog_content, mDataBinding.pianoDrillSongPlayer.getScore()));
            dialogLeft.setImageResource(R.drawable.an_zwyc);
            dialogRight.setImageResource(R.drawable.an_xys);
        }
        myScoreDialog.show();
    }

    /**
     * Wraps to the first song after the last: with three songs, position 2 goes to 0.
     */
    private void next() {
        itemPosition = itemPosition < selItem.size() - 1 ? itemPosition + 1 : 0;
        createMidiProcessorAndPlay();
    }

    /**
     * The processor is reset before start, so the song plays again from the top rather than from
     * where the listener stopped it.
     */
    private void playAgain() {
        if (mProcessor == null) {
            return;
        }
        mProcessor.reset();
        mProcessor.start();
    }

    /**
     * A centered dialog as wide as the screen. Both of its buttons go to onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(dialogView);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        attributes.width = metrics.widthPixels; //宽度设置为屏幕的宽度
        dialogWindow.setAttributes(attributes);
        dialogRename = dialogView.findViewById(R.id.etDialogRename);
        ImageView ivRenameCancel = dialogView.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivRenameConfirm = dialogView.findViewById(R.id.ivDialogRenameRight);
        ivRenameCancel.setOnClickListener(this);
        ivRenameConfirm.setOnClickListener(this);
    }

    /**
     * Built the same way as the rename dialog. Its four views are kept in fields so
     * showScoreDialog can rewrite them for each mode.
     */
    private void scoreDialog() {
        myScoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_score, null);
        myScoreDialog.setContentView(dialogView);
        Window dialogWindow = myScoreDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        attributes.width = metrics.widthPixels; //宽度设置为屏幕的宽度
        dialogWindow.setAttributes(attributes);
        dialogTitle = dialogView.findViewById(R.id.tvDialogScoreTitle);
        dialogText = dialogView.findViewById(R.id.tvDialogScoreText);
        dialogLeft = dialogView.findViewById(R.id.ivDialogScoreLeftBtn);
        dialogRight = dialogView.findViewById(R.id.ivDialogScoreRightBtn);
        dialogLeft.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
    }

    /**
     * Posting without a delay shows the time at once; the task then repeats on its own.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes any pending repost, which ends the ticker loop.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * RECORDING shows the active icon and the running time. Every other state restores the idle
     * icon, hides the time and stops the ticker.
     */
    @Override
    public void onStateChanged(RecordState state) {
        if (state == RecordState.RECORDING) {
            mDataBinding.ivPianoFreeRECStart.setImageResource(R.drawable.aicon_lz2);
            mDataBinding.tvPianoDrillRecTime.setVisibility(View.VISIBLE);
            startTime();
        } else {
            mDataBinding.ivPianoFreeRECStart.setImageResource(R.drawable.aicon_lz);
            mDataBinding.tvPianoDrillRecTime.setVisibility(View.INVISIBLE);
            stopTime();
        }
    }
}
