/*
 * Robolectric tests for the free piano screen. openFree reaches it from page three of the home
 * screen by reusing RecordingsTest.pageThree, and checks that the started intent names
 * PianoFreeActivity. One test checks that the scale buttons and the key progress bar move the
 * keyboard and that the song button starts SelSongActivity. The other first ends a drill recording
 * opened over this screen, then walks through recording and naming on the free piano itself.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.stark.media.recorder.RecordState;
import com.stark.piano.lib.widget.KeyboardProgressBar;
import com.stark.piano.lib.widget.PianoKeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.recorder.AudioRecorder;
import kwlyx.qqly.bvcxz.R;

@RunWith(RobolectricTestRunner.class)
public class PianoFreeActivityTest {

    private static ActivityController<PianoFreeActivity> openFree() throws InterruptedException {
        // pageThree declares InterruptedException, so this helper must declare it too.
        HomeActivity home = RecordingsTest.pageThree().get();
        home.findViewById(R.id.ivFree).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PianoFreeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PianoFreeActivity.class, intent).setup();
    }

    @Test
    public void keysAndProgressBarMoveTheKeyboard() throws InterruptedException {
        PianoFreeActivity free = openFree().get();
        PianoKeyBoard piano = free.findViewById(R.id.pianoFreeKeyBoard);
        KeyboardProgressBar bar = free.findViewById(R.id.pianoFreeKeyProgress);
        int keys = piano.getKeyCount();
        // Each scale tap adds or removes one key, so one add followed by two minus ends one below
        // the start.
        free.findViewById(R.id.ivPianoFreeScaleAdd).performClick();
        assertEquals(keys + 1, piano.getKeyCount());
        free.findViewById(R.id.ivPianoFreeScaleMinus).performClick();
        free.findViewById(R.id.ivPianoFreeScaleMinus).performClick();
        assertEquals(keys - 1, piano.getKeyCount());

        // The bar's window is as wide as the keys on screen: dragged to its quarter point, it
        // scrolls the keyboard by that window.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, 1, 0));
        float window = piano.getRatioKeyCountInScreen();
        // This is the same formula as in the drill test. With window 0.25, (0.25 - 0.125) / 0.75
        // gives about 0.167.
        assertEquals((0.25f - window / 2) / (1 - window), piano.getProgress(), 0.001f);
        free.findViewById(R.id.ivPianoFreeSelSong).performClick();
        // The select-song button starts SelSongActivity.
        assertEquals(SelSongActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingNeedsPermissionThreeSecondsAndANameElseIsDeleted() throws Exception {
        // A drill opened over the free piano ends its recording when closed, and leaves the free
        // piano's recording display working. The microphone is granted there for that time only.
        ActivityController<PianoFreeActivity> freeScreen = openFree().pause();
        ActivityController<PianoDrillActivity> drillScreen = PianoDrillActivityTest.openDrill(R.id.ivSongDetailsItemEnjoy);
        PianoDrillActivity drill = drillScreen.get();
        drill.findViewById(R.id.ivPianoFreeRECStart).performClick();
        ShadowActivity.PermissionsRequest drillRequest = shadowOf(drill).getLastRequestedPermission();
        // Only the result callback is sent here, with no grant on the shadow application, so the
        // free screen must ask again below.
        drill.onRequestPermissionsResult(drillRequest.requestCode, drillRequest.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AudioRecorder recorder = AudioRecorder.getInstance();
        assertEquals(RecordState.RECORDING, recorder.state);
        // Taking the drill through pause, stop and destroy ends its recording and leaves the
        // recorder idle.
        drillScreen.pause().stop().destroy();
        assertEquals(RecordState.IDLE, recorder.state);
        PianoFreeActivity free = freeScreen.resume().get();
        View recButton = free.findViewById(R.id.ivPianoFreeRECStart);
        recButton.performClick();
        // The free screen asks for RECORD_AUDIO itself, and nothing records until the result
        // arrives.
        ShadowActivity.PermissionsRequest request = shadowOf(free).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals(RecordState.IDLE, recorder.state);
        shadowOf(free.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        free.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(RecordState.RECORDING, recorder.state);
        // While recording, the time display is visible.
        assertEquals(View.VISIBLE, free.findViewById(R.id.tvPianoFreeTime).getVisibility());

        recButton.performClick();
        assertEquals(free.getString(R.string.piano_rec_time_too_short_tip_fmt, 3), ShadowToast.getTextOfLatestToast());
        assertEquals(RecordState.RECORDING, recorder.state);

        // Backdating startTime by 3000 ms passes the three-second minimum without waiting.
        recorder.startTime -= 3000;
        recButton.performClick();
        assertEquals(RecordState.IDLE, recorder.state);
        File rec = new File(recorder.outputPath);
        // Free piano recordings go to the pianoRec folder under the app's files directory.
        assertEquals(new File(free.getFilesDir(), "pianoRec"), rec.getParentFile());
        rec.createNewFile(); // the shadow MediaRecorder writes nothing
        // rec makes taken.amr in that folder, so the name taken clashes.
        RecordingsTest.rec("taken.amr", 1000L);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText et = dialog.findViewById(R.id.etDialogRename);
        dialog.findViewById(R.id.ivDialogRenameRight).performClick();
        assertEquals(free.getString(R.string.please_input_audio_name), ShadowToast.getTextOfLatestToast());
        et.setText("taken");
        dialog.findViewById(R.id.ivDialogRenameRight).performClick();
        assertEquals(free.getString(R.string.piano_file_name_exist_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Cancelling the name dialog deletes the unnamed recording.
        dialog.findViewById(R.id.ivDialogRenameCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(rec.exists());
    }
}
