/*
 * Robolectric tests for page three of the home screen and the two recording lists reached from it,
 * MyRecordingActivity and PianoRecordActivity. rec puts an empty file with a chosen modification
 * time in the pianoRec folder and registers it with ShadowMediaPlayer as a one-second clip, so
 * lists can be ordered and played without real audio. The tests read list order from the adapter,
 * tell playing rows apart by the drawable resource behind the play icon, and work through the
 * more, rename, delete, share and clear dialogs. pageThree and rec are also used by
 * PianoFreeActivityTest.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.MainLooper.waitFor;
import static flc.ast.Screens.row;
import static flc.ast.Screens.started;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.midi.lib.model.MidFileBean;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flc.ast.adapter.PianoRecordAdapter;
import kwlyx.qqly.bvcxz.R;

/** Page 3 of the main screen and the recording lists it leads to. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    /** A recording in the lists' folder, playable by the shadow MediaPlayer for 1 s. */
    static File rec(String name, long modified) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pianoRec");
        // mkdirs creates the folder on the first call; on later calls it returns false and the
        // existing folder is used as is.
        dir.mkdirs();
        File f = new File(dir, name);
        f.createNewFile();
        // The lists sort by this time, newest first, so each test picks times that set the order.
        f.setLastModified(modified);
        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay, so playback of
        // this path finishes once the looper clock passes one second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return f;
    }

    static String names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data rather than from views, so every item counts.
        // List.toString gives the [a, b] form the tests compare against.
        for (File f : ((PianoRecordAdapter) rv.getAdapter()).getData()) names.add(f.getName());
        return names.toString();
    }

    static int playIcon(RecyclerView rv, int position) {
        ImageView iv = row(rv, position).findViewById(R.id.ivPianoRecordItemPlay);
        // getCreatedFromResId returns the resource the drawable was loaded from. The tests expect
        // aicon_zt on a playing row and aicon_bf otherwise.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    static void tap(RecyclerView rv, int position, int id) {
        row(rv, position).findViewById(id).performClick();
        // Idling after the click lets posted work, such as a list refresh, finish before the
        // caller asserts.
        shadowOf(getMainLooper()).idle();
    }


    /** Opens page 3 of the main screen and waits for its recordings list. */
    static ActivityController<HomeActivity> pageThree() throws InterruptedException {
        ActivityController<HomeActivity> ctl = Robolectric.buildActivity(HomeActivity.class).setup();
        ctl.get().findViewById(R.id.tvTab3).performClick();
        View empty = ctl.get().findViewById(R.id.tvNoData);
        RecyclerView rv = ctl.get().findViewById(R.id.rvRecord);
        // Returns once the list has items or the empty view shows, which covers a folder with no
        // recordings.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 || empty.getVisibility() == View.VISIBLE);
        return ctl;
    }

    @Test
    public void pageThreeShowsHotSongsAndRecordingsNewestFirst() throws Exception {
        ActivityController<HomeActivity> ctl = pageThree();
        HomeActivity home = ctl.get();
        // No recordings exist yet, so the empty view is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoData).getVisibility());
        List<MidFileBean> hot = MidFileProvider.getHot();
        assertEquals(hot.get(0).getFileName(), ((TextView) home.findViewById(R.id.tv1)).getText().toString());
        TextView tv5 = home.findViewById(R.id.tv5);
        // tv5 shows the hot song at index 6, and tapping it opens the drill on that song in
        // appreciate mode.
        assertEquals(hot.get(6).getFileName(), tv5.getText().toString());
        tv5.performClick();
        assertEquals(PianoDrillActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(tv5.getText().toString(), PianoDrillActivity.selItem.get(PianoDrillActivity.itemPosition).getFileName());
        assertEquals(PianoSongPlayer.PlayMode.APPRECIATE, PianoDrillActivity.sMode);
        home.findViewById(R.id.tvMore).performClick();
        assertEquals(MorePopularActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Times of 1, 3 and 2 million ms give the order new, mid, old.
        rec("old.amr", 1_000_000L);
        rec("new.amr", 3_000_000L);
        File mid = rec("mid.amr", 2_000_000L);
        // Pause and resume reload the list from the folder.
        ctl.pause().resume();
        RecyclerView rv = home.findViewById(R.id.rvRecord);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.tvNoData).getVisibility());
        assertEquals("[new.amr, mid.amr, old.amr]", names(rv));

        tap(rv, 1, R.id.ivPianoRecordItemPlay);
        // The tapped row switches to the playing icon.
        assertEquals(R.drawable.aicon_zt, playIcon(rv, 1));
        // The reload on resume lists new File objects: the playing row keeps its pause icon and a tap stops it.
        File playing = ((PianoRecordAdapter) rv.getAdapter()).getItem(1);
        ctl.pause().resume();
        waitFor(() -> ((PianoRecordAdapter) rv.getAdapter()).getItem(1) != playing);
        assertEquals(R.drawable.aicon_zt, playIcon(rv, 1));
        tap(rv, 1, R.id.ivPianoRecordItemPlay);
        assertEquals(R.drawable.aicon_bf, playIcon(rv, 1));

        // Deleting goes through the more dialog and then a confirm dialog. The file is removed and
        // its row leaves the list.
        tap(rv, 1, R.id.ivPianoRecordItemMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMoreDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        assertFalse(mid.exists());
        assertEquals("[new.amr, old.amr]", names(rv));
    }

    @Test
    public void myRecordingsPlayRenameShareAndDelete() throws Exception {
        // a is newer than b, so it is listed first.
        File a = rec("a.amr", 2_000_000L);
        rec("b.amr", 1_000_000L);
        HomeActivity home = pageThree().get();
        // Tapping row 0 on page three opens MyRecordingActivity.
        row(home.findViewById(R.id.rvRecord), 0).performClick();
        ActivityController<MyRecordingActivity> ctl = started(home, MyRecordingActivity.class);
        MyRecordingActivity act = ctl.get();
        RecyclerView rv = act.findViewById(R.id.rvRecord);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("[a.amr, b.amr]", names(rv));

        tap(rv, 0, R.id.ivPianoRecordItemPlay);
        assertEquals(R.drawable.aicon_zt, playIcon(rv, 0));
        File playing = ((PianoRecordAdapter) rv.getAdapter()).getItem(0);
        ctl.pause().resume();
        waitFor(() -> ((PianoRecordAdapter) rv.getAdapter()).getItem(0) != playing);
        assertEquals(R.drawable.aicon_zt, playIcon(rv, 0));
        tap(rv, 0, R.id.ivPianoRecordItemPlay);
        assertEquals(R.drawable.aicon_bf, playIcon(rv, 0));

        tap(rv, 0, R.id.ivPianoRecordItemMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMoreRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText et = rename.findViewById(R.id.etDialogRename);
        rename.findViewById(R.id.ivDialogRenameRight).performClick();
        // An empty name is refused with a toast, and nothing changes.
        assertEquals(act.getString(R.string.please_input_audio_name), ShadowToast.getTextOfLatestToast());
        et.setText("b");
        rename.findViewById(R.id.ivDialogRenameRight).performClick();
        // b.amr exists, so the name b is refused and the dialog stays open.
        assertEquals(act.getString(R.string.piano_file_name_exist_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        et.setText("c");
        rename.findViewById(R.id.ivDialogRenameRight).performClick();
        assertFalse(rename.isShowing());
        File c = new File(a.getParentFile(), "c.amr");
        assertTrue(c.exists() && !a.exists());
        // c.amr takes a's place at row 0, and a.amr is gone.
        assertEquals("[c.amr, b.amr]", names(rv));

        tap(rv, 0, R.id.ivPianoRecordItemMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMoreShare).performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        // Share starts a chooser wrapping an intent whose stream extra is a content URI for the
        // file, not a file path.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("/c.amr"));

        // A single delete from a list of two removes its row and file; the last one leaves the empty view.
        for (int left = 1; left >= 0; left--) {
            // Each pass deletes row 0 and expects left rows after it, first 1 and then 0.
            File shown = ((PianoRecordAdapter) rv.getAdapter()).getItem(0);
            tap(rv, 0, R.id.ivPianoRecordItemMore);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMoreDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(shown.exists());
            assertEquals(left, rv.getAdapter().getItemCount());
        }
        // With no rows left, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, act.findViewById(R.id.noDataView).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void pianoRecordGridPlaysToTheEndAndClearsAll() throws Exception {
        rec("old.amr", 1_000_000L);
        File newer = rec("new.amr", 2_000_000L);
        HomeActivity home = pageThree().get();
        home.findViewById(R.id.ivFree).performClick();
        PianoFreeActivity free = started(home, PianoFreeActivity.class).get();
        // The record button on the free piano opens PianoRecordActivity.
        free.findViewById(R.id.ivPianoFreeRecord).performClick();
        PianoRecordActivity act = started(free, PianoRecordActivity.class).get();
        RecyclerView rv = act.findViewById(R.id.rvPianoRecord);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("[new.amr, old.amr]", names(rv));

        tap(rv, 1, R.id.ivPianoRecordItemPlay);
        assertEquals(R.drawable.aicon_zt, playIcon(rv, 1));
        // Playing row 1 leaves row 0 on the idle icon.
        assertEquals(R.drawable.aicon_bf, playIcon(rv, 0));
        // 1100 ms passes the 1000 ms clip length set by rec, so playback completes and row 1
        // returns to the idle icon.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(R.drawable.aicon_bf, playIcon(rv, 1));

        // Clear all asks for confirmation, then removes every recording and the pianoRec folder
        // itself, leaving the no-data view.
        act.findViewById(R.id.ivPianoRecordClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertFalse(newer.getParentFile().exists());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvPianoRecordNoData).getVisibility());
    }
}
