/*
 * Drives the graffiti screen the way a user does: reaching it from the home tab, drawing strokes,
 * undo and redo, clearing, brush sizes, colours and saving. Strokes are raw touch events sent to
 * the drawing view. Saving is checked through Robolectric's shadow content resolver, both with the
 * media permission granted and with it refused. Most tests open the screen directly after fixing
 * its static background position.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.MainLooper.waitFor;
import static flc.ast.Screens.started;
import static flc.ast.Screens.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import kwlyx.qqly.bvcxz.R;

@RunWith(RobolectricTestRunner.class)
public class GraffitiActivityTest {

    @Test
    public void page4DrawsOnABackgroundAndSavesAJpegToTheGallery() throws Exception {
        // Granted in advance, so the save goes ahead without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The path to the screen: tab 4, then the brush, then the second picture on the board;
        // each started activity is checked and built in turn.
        tap(home.findViewById(R.id.tvTab4));
        tap(home.findViewById(R.id.ivPaintBrush));
        DrawingBoardActivity board = started(home, DrawingBoardActivity.class).get();
        tap(board.findViewById(R.id.iv2));
        GraffitiActivity graffiti = started(board, GraffitiActivity.class).get();
        ImageView bg = graffiti.findViewById(R.id.ivCopying);
        // The background resource that the board's second item opens.
        assertEquals(R.drawable.aimg_tyly3, shadowOf(bg.getDrawable()).getCreatedFromResId());

        stroke(graffiti, 10, 10, 120, 90);

        ContentResolver resolver = graffiti.getContentResolver();
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whoever opens the Uri the gallery insert is
        // expected to yield, so the saved bytes can be read back.
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        tap(graffiti.findViewById(R.id.ivSave));
        // Saving finishes off the main thread and then the screen closes, so the test waits for
        // finishing rather than idling once.
        waitFor(graffiti::isFinishing);
        assertEquals("image/jpeg", shadowOf(resolver).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.MIME_TYPE));
        byte[] jpeg = gallery.toByteArray();
        // Bytes are signed, so each is masked before shifting: 0xFF and 0xD8 give 0xFF << 8 | 0xD8
        // = 0xFFD8, the start-of-image marker every JPEG file begins with.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | (jpeg[1] & 0xFF));
        assertEquals(graffiti.getString(R.string.save_sys_gallery_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undoRedoButtonsShowOnlyWhenTheyCanActAndClearAsksFirst() {
        GraffitiActivity graffiti = open();
        View undo = graffiti.findViewById(R.id.ivUndo);
        View redo = graffiti.findViewById(R.id.ivRedo);
        // With nothing drawn there is nothing to undo.
        assertEquals(View.INVISIBLE, undo.getVisibility());
        stroke(graffiti, 10, 10, 50, 50);
        stroke(graffiti, 60, 60, 90, 20);
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.INVISIBLE, redo.getVisibility());
        tap(undo);
        // Two strokes undone twice leaves nothing more to undo, so undo hides and redo shows.
        tap(undo);
        assertEquals(View.INVISIBLE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());
        // After one redo, one stroke can be undone again and one can still be redone, so both
        // buttons show.
        tap(redo);
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());

        tap(graffiti.findViewById(R.id.ivClear));
        // Cancelling the clear dialog keeps the strokes, and with them the undo button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(View.VISIBLE, undo.getVisibility());
        tap(graffiti.findViewById(R.id.ivClear));
        // Confirming clears the history as well, so neither button shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(View.INVISIBLE, undo.getVisibility());
        assertEquals(View.INVISIBLE, redo.getVisibility());
    }

    @Test
    public void penAndEraserKeepTheirOwnSizes() {
        GraffitiActivity graffiti = open();
        SeekBar size = graffiti.findViewById(R.id.sbSize);
        PenBrush brush = ReflectionHelpers.getField(graffiti, "mPenBrush");
        size.setProgress(12);
        tap(graffiti.findViewById(R.id.ivEraser));
        assertTrue(brush.isEraser());
        // The eraser shows its own size, 30 on first use, rather than the pen's 12.
        assertEquals(30, size.getProgress());
        size.setProgress(50);
        tap(graffiti.findViewById(R.id.ivPen));
        assertFalse(brush.isEraser());
        // Returning to the pen restores 12 on the bar and on the brush, so the eraser's 50 did not
        // overwrite it.
        assertEquals(12, size.getProgress());
        assertEquals(12f, brush.getSize(), 0f);
        tap(graffiti.findViewById(R.id.ivEraser));
        assertEquals(50f, brush.getSize(), 0f);
    }

    @Test
    public void aTappedColourIsSelectedAndBecomesThePenColour() {
        GraffitiActivity graffiti = open();
        RecyclerView colors = graffiti.findViewById(R.id.rvList);
        PenBrush brush = ReflectionHelpers.getField(graffiti, "mPenBrush");
        // The first colour starts out selected.
        assertTrue(colors.getChildAt(0).isSelected());
        tap(colors.getChildAt(9));
        // The tenth swatch, at index 9, sets this ARGB value as the pen colour and takes over the
        // selection.
        assertEquals(0xFF446AFF, brush.getColor());
        assertTrue(colors.getChildAt(9).isSelected());
        assertFalse(colors.getChildAt(0).isSelected());
    }

    @Test
    public void refusedPermissionSavesNothing() {
        GraffitiActivity graffiti = open();
        stroke(graffiti, 10, 10, 50, 50);
        tap(graffiti.findViewById(R.id.ivSave));
        // No permission was granted in this test, so the save tap asks for one, and the test
        // answers that request with a refusal.
        ShadowActivity.PermissionsRequest request = shadowOf(graffiti).getLastRequestedPermission();
        graffiti.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(graffiti.getContentResolver()).getInsertStatements().isEmpty());
        // The files-dir "work" folder must be missing or empty, so a refused save leaves no file
        // behind.
        String[] work = new File(graffiti.getFilesDir(), "work").list();
        assertTrue(work == null || work.length == 0);
        assertFalse(graffiti.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static GraffitiActivity open() {
        // A static field, so it is set before the activity is built; every test that opens the
        // screen directly uses position 0.
        GraffitiActivity.sPos = 0;
        GraffitiActivity graffiti = Robolectric.buildActivity(GraffitiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return graffiti;
    }

    /**
     * One stroke from (x1, y1) to (x2, y2) with a midpoint move, 10 ms apart; for example, 10,10
     * to 120,90 passes through 65,50.
     */
    private static void stroke(Activity activity, float x1, float y1, float x2, float y2) {
        View view = activity.findViewById(R.id.drawingView);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
