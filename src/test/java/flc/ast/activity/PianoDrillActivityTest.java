/*
 * Robolectric tests that drive the piano drill screen along the path a user takes to it, and check
 * its two play modes, practice scoring, keyboard resizing and audio recording. openDrill builds
 * MorePopularActivity, clicks a button in the first row of its list, builds PianoDrillActivity
 * from the intent that click started, and returns once the note progress bar has moved, so each
 * test begins with a song already playing. playToEnd then advances the main looper clock by three
 * seconds and returns the latest dialog, which is the score dialog a finished song shows.
 * Assertions also read state the screen keeps in statics, PianoDrillActivity.sMode and
 * itemPosition, and in the shared AudioRecorder instance.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.MainLooper.waitFor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.media.recorder.RecordState;
import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.util.MidiEventListener;
import com.stark.midi.lib.mid.util.MidiProcessor;
import com.stark.piano.lib.widget.KeyboardProgressBar;
import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSongPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.recorder.AudioRecorder;
import kwlyx.qqly.bvcxz.R;

@RunWith(RobolectricTestRunner.class)
public class PianoDrillActivityTest {

    /** Opens the drill from MorePopularActivity's row button, as the app does. */
    static ActivityController<PianoDrillActivity> openDrill(int buttonId) {
        // setup() takes MorePopularActivity through create, start and resume. The idle below then
        // runs pending main-thread work, such as laying out the list, before row 0's view holder
        // is looked up.
        MorePopularActivity more = Robolectric.buildActivity(MorePopularActivity.class).setup().get();
        RecyclerView rv = more.findViewById(R.id.rvMore);
        shadowOf(getMainLooper()).idle();
        // buttonId picks the row button, and with it the mode the drill opens in: the tests show
        // ivSongDetailsItemEnjoy opening in appreciate mode and ivSongDetailsItemDrill in practice
        // mode.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(buttonId).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        // The recorded intent carries whatever the click put in it, so the drill is built with the
        // same extras the app would hand it.
        ActivityController<PianoDrillActivity> drill = Robolectric.buildActivity(PianoDrillActivity.class, next).setup();
        ProgressBar pb = drill.get().findViewById(R.id.pbPianoDrillNote);
        // Returning only once progress is above zero means at least one MIDI event has been
        // handled, so callers get a song in progress rather than a screen still loading.
        waitFor(() -> pb.getProgress() > 0);
        return drill;
    }

    static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    private static Dialog playToEnd() {
        // Runs every main-looper task due within the next three seconds of simulated time. The
        // songs these tests open end inside that span, so the score dialog is showing when this
        // returns. If no new dialog appeared, getLatestDialog returns whichever one was shown
        // last.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void songPlaysToScoreDialogThenSwitchNextAndAgain() {
        PianoDrillActivity drill = openDrill(R.id.ivSongDetailsItemEnjoy).get();
        TextView name = drill.findViewById(R.id.tvPianoDrillSongName);
        // The appreciate button on the first row loads the first song in appreciate mode, and the
        // switch label offers the other mode.
        assertEquals("卡农", name.getText().toString());
        assertEquals(drill.getString(R.string.practice), text(drill.findViewById(R.id.tvPianoDrillSwitch)));
        Dialog dialog = playToEnd();
        assertTrue(dialog.isShowing());
        ProgressBar pb = drill.findViewById(R.id.pbPianoDrillNote);
        // The bar counts handled MIDI events. This song has 12 of them, and a finished song leaves
        // the bar full.
        assertEquals(12, pb.getMax());
        assertEquals(pb.getMax(), pb.getProgress());
        assertEquals(drill.getString(R.string.piano_appreciate_dialog_title),
                text(dialog.findViewById(R.id.tvDialogScoreTitle)));

        // Appreciate: the right button switches to practice and plays the song again.
        dialog.findViewById(R.id.ivDialogScoreRightBtn).performClick();
        // After the right button, the static mode holds PRACTICE and the switch now offers
        // appreciate.
        assertEquals(PianoSongPlayer.PlayMode.PRACTICE, PianoDrillActivity.sMode);
        assertEquals(drill.getString(R.string.appreciate),
                text(drill.findViewById(R.id.tvPianoDrillSwitch)));
        // The bar dropping below max shows the song restarted before the clock is advanced, so
        // playToEnd waits for this new run to end.
        waitFor(() -> pb.getProgress() < pb.getMax());
        dialog = playToEnd();
        // No keys were pressed in practice, so the score formatted into the dialog is 0.
        assertEquals(drill.getString(R.string.piano_practise_dialog_content, 0),
                text(dialog.findViewById(R.id.tvDialogScoreText)));

        // Practice: the right button goes to the next song.
        dialog.findViewById(R.id.ivDialogScoreRightBtn).performClick();
        // itemPosition indexes the song list the drill was opened with, so 1 is the song after the
        // first.
        assertEquals(1, PianoDrillActivity.itemPosition);
        waitFor(() -> pb.getProgress() < pb.getMax());
        // A different song name confirms the next song was loaded, not the same one restarted.
        assertNotEquals("卡农", name.getText().toString());
        dialog = playToEnd();
        assertTrue(dialog.isShowing());

        // Again replays the same song from the start.
        dialog.findViewById(R.id.ivDialogScoreLeftBtn).performClick();
        assertFalse(dialog.isShowing());
        // 300 ms of simulated time passes the three events named below, so a progress of exactly 3
        // shows playback restarted from the start of the song, not from where it ended.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // NoteOn at 0 ms, NoteOff at 208 ms, NoteOn at 250 ms.
        assertEquals(3, ((ProgressBar) drill.findViewById(R.id.pbPianoDrillNote)).getProgress());
        assertTrue(playToEnd().isShowing());
        // Replaying leaves the song index where it was.
        assertEquals(1, PianoDrillActivity.itemPosition);
    }

    @Test
    public void practiceScoresNotesHitOnTheirKeysAndTheSwitchGoesToAppreciate() throws Exception {
        // The drill button opens the song in practice mode, so the switch offers appreciate.
        PianoDrillActivity drill = openDrill(R.id.ivSongDetailsItemDrill).get();
        PianoSongPlayer player = drill.findViewById(R.id.pianoDrillSongPlayer);
        PianoKeyBoard piano = player.getPianoKeyBoard();
        assertEquals(drill.getString(R.string.appreciate), text(drill.findViewById(R.id.tvPianoDrillSwitch)));
        // Each note is pressed and released at the horizontal middle of its key's rectangle, one
        // pixel above its bottom edge, which keeps the touch inside that key's rect.
        for (int note : new int[]{61, 62, 62}) {
            RectF key = piano.getKeyRect(note);
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
            piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, key.centerX(), key.bottom - 1, 0));
            piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, key.centerX(), key.bottom - 1, 0));
        }
        // The player counts one of the three presses, and the score dialog at the end formats that
        // same 1.
        assertEquals(1, player.getScore());
        Dialog dialog = playToEnd();
        assertEquals(drill.getString(R.string.piano_practise_dialog_content, 1),
                text(dialog.findViewById(R.id.tvDialogScoreText)));
        dialog.dismiss();

        drill.findViewById(R.id.tvPianoDrillSwitch).performClick();
        // The switch changes the player's own mode and relabels itself to offer practice.
        assertEquals(PianoSongPlayer.PlayMode.APPRECIATE, player.getMode());
        assertEquals(drill.getString(R.string.practice), text(drill.findViewById(R.id.tvPianoDrillSwitch)));
        ProgressBar pb = drill.findViewById(R.id.pbPianoDrillNote);
        // The bar dropping below max shows the song was reloaded in the new mode.
        waitFor(() -> pb.getProgress() < pb.getMax());

        // A switch in mid-song stops the song it reloads: the old one sends no more events.
        java.lang.reflect.Field processor = PianoDrillActivity.class.getDeclaredField("mProcessor");
        processor.setAccessible(true);
        MidiProcessor old = (MidiProcessor) processor.get(drill);
        drill.findViewById(R.id.tvPianoDrillSwitch).performClick();
        List<MidiEvent> late = new ArrayList<>();
        // The listener is added after the switch, so it collects only events the old processor
        // sends from then on. An empty list after three more seconds shows that the old processor
        // was stopped.
        old.registerEventListener(new MidiEventListener() {
            @Override
            public void onStart(boolean fromBeginning) {
            }

            @Override
            public void onEvent(MidiEvent event, long ms) {
                late.add(event);
            }

            @Override
            public void onStop(boolean finished) {
            }
        }, MidiEvent.class);
        playToEnd();
        assertTrue(late.isEmpty());
    }

    @Test
    public void moreAndFewerKeysResizeTheKeyProgressBar() {
        PianoDrillActivity drill = openDrill(R.id.ivSongDetailsItemDrill).get();
        PianoSongPlayer player = drill.findViewById(R.id.pianoDrillSongPlayer);
        // Opened from the drill button, the player is in practice mode.
        assertEquals(PianoSongPlayer.PlayMode.PRACTICE, player.getMode());
        PianoKeyBoard piano = player.getPianoKeyBoard();
        KeyboardProgressBar bar = drill.findViewById(R.id.pianoDrillKeyProgress);
        int keys = piano.getKeyCount();
        // Each scale button changes the key count by one, so one add followed by two minus ends
        // one below the start.
        drill.findViewById(R.id.ivPianoDrillScaleAdd).performClick();
        assertEquals(keys + 1, piano.getKeyCount());
        drill.findViewById(R.id.ivPianoDrillScaleMinus).performClick();
        drill.findViewById(R.id.ivPianoDrillScaleMinus).performClick();
        assertEquals(keys - 1, piano.getKeyCount());
        // The bar's window is as wide as the keys on screen: dragged to its quarter point, it
        // scrolls the keyboard by that window, then to its right end, to the end.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, 1, 0));
        // window is the share of the keyboard on screen. A touch at a quarter of the bar centres
        // the window there, so its left edge sits at 0.25 - window/2, divided by the 1 - window
        // that the edge can travel. With window 0.2 this gives (0.25 - 0.1) / 0.8 = 0.1875.
        float window = piano.getRatioKeyCountInScreen();
        assertEquals((0.25f - window / 2) / (1 - window), piano.getProgress(), 0.001f);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth(), 1, 0));
        // At the right end the same formula exceeds 1, for example (1 - 0.1) / 0.8 = 1.125 for
        // window 0.2, and the keyboard's progress stops at 1.
        assertEquals(1f, piano.getProgress(), 0.001f);
    }

    @Test
    public void recordingNeedsPermissionThreeSecondsAndAFreeName() throws Exception {
        PianoDrillActivity drill = openDrill(R.id.ivSongDetailsItemEnjoy).get();
        AudioRecorder recorder = AudioRecorder.getInstance();
        // Without the microphone permission, the first tap only asks for it and the recorder stays
        // idle.
        drill.findViewById(R.id.ivPianoFreeRECStart).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(drill).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals(RecordState.IDLE, recorder.state);
        // Granting on the shadow application and then calling the result callback by hand stands
        // for the user accepting the prompt. The recorder then starts.
        shadowOf(drill.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        drill.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(RecordState.RECORDING, recorder.state);

        // A tap before three seconds have passed shows the too-short toast, formatted with 3, and
        // recording goes on.
        drill.findViewById(R.id.ivPianoFreeRECStart).performClick();
        assertEquals(drill.getString(R.string.piano_rec_time_too_short_tip_fmt, 3), ShadowToast.getTextOfLatestToast());
        assertEquals(RecordState.RECORDING, recorder.state);

        // Moving startTime back 3000 ms makes the recording three seconds old without waiting, so
        // the next tap stops it.
        recorder.startTime -= 3000;
        drill.findViewById(R.id.ivPianoFreeRECStart).performClick();
        assertEquals(RecordState.IDLE, recorder.state);
        File rec = new File(recorder.outputPath);
        // The stopped recording lies in the recorder's folder, and the name dialog opens for it.
        assertEquals(new File(recorder.getFullFolderPath()), rec.getParentFile());
        // The shadow MediaRecorder writes nothing.
        rec.createNewFile();
        // A file named taken.amr in the same folder sets up the name clash checked below.
        new File(recorder.getFullFolderPath(), "taken.amr").createNewFile();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText et = dialog.findViewById(R.id.etDialogRename);
        dialog.findViewById(R.id.ivDialogRenameRight).performClick();
        // An empty name is refused with a toast.
        assertEquals(drill.getString(R.string.please_input_audio_name), ShadowToast.getTextOfLatestToast());
        et.setText("taken");
        dialog.findViewById(R.id.ivDialogRenameRight).performClick();
        // A name whose .amr file already exists is refused, and the dialog stays open.
        assertEquals(drill.getString(R.string.piano_file_name_exist_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        et.setText("mine");
        dialog.findViewById(R.id.ivDialogRenameRight).performClick();
        assertFalse(dialog.isShowing());
        // A free name closes the dialog and renames the recording to that name plus .amr, so the
        // old path no longer exists.
        assertFalse(rec.exists());
        assertTrue(new File(recorder.getFullFolderPath(), "mine.amr").exists());

        // A second recording, cancelled at the name dialog, is deleted.
        drill.findViewById(R.id.ivPianoFreeRECStart).performClick();
        // Permission is already granted, so the tap before this starts recording at once.
        recorder.startTime -= 3000;
        drill.findViewById(R.id.ivPianoFreeRECStart).performClick();
        File second = new File(recorder.outputPath);
        // Each recording gets its own output path.
        assertNotEquals(rec, second);
        second.createNewFile();
        dialog.findViewById(R.id.ivDialogRenameCancel).performClick();
        assertFalse(second.exists());
    }
}
