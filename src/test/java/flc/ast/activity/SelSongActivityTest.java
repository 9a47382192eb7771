/*
 * Drives SelSongActivity under Robolectric through its song categories, then imports songs through
 * the document picker, reloads them in a new activity, and opens a practice drill. The steps
 * depend on each other in order. The import fills the MidImportFileManager singleton. That
 * singleton is then cleared by reflection, so the restarted activity must load the imported songs
 * anew instead of reusing the in-memory list.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.MainLooper.waitFor;
import static flc.ast.Screens.row;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.midi.lib.model.MidImportFileManager;
import com.stark.piano.lib.widget.PianoSongPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import kwlyx.qqly.bvcxz.R;

@RunWith(RobolectricTestRunner.class)
public class SelSongActivityTest {

    /** Started as PianoFreeActivity starts it. */
    private static SelSongActivity open() {
        // setup() runs the activity through create, start and resume, so the lists are laid out
        // and row() can find their rows.
        return Robolectric.buildActivity(SelSongActivity.class).setup().get();
    }

    @Test
    public void categoriesImportAMidiFileAndOpenTheDrill() throws Exception {
        SelSongActivity activity = open();
        RecyclerView details = activity.findViewById(R.id.rvSongDetails);
        // The category shown at start lists seven songs.
        assertEquals(7, details.getAdapter().getItemCount());
        View first = row(activity.findViewById(R.id.rvSongDetails), 0);
        assertEquals("Johann Pachelbel", PianoDrillActivityTest.text(first.findViewById(R.id.tvSongDetailsItemAuthor)));
        // Categories at positions 1, 2, 3 and 5 each list two songs; position 4 is checked on its
        // own below.
        for (int kind : new int[]{1, 2, 3, 5}) {
            row(activity.findViewById(R.id.rvSongKind), kind).performClick();
            assertEquals(2, details.getAdapter().getItemCount());
        }
        row(activity.findViewById(R.id.rvSongKind), 4).performClick();
        // Before any import, category 4 shows the empty label and hides the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSongDetailsEmpty).getVisibility());
        assertEquals(View.GONE, details.getVisibility());

        activity.findViewById(R.id.ivSelSongImport).performClick();
        // Robolectric records the picker intent instead of starting it, so the test answers it
        // itself with receiveResult.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri midi = Uri.parse("content://com.android.providers.downloads.documents/document/Mine.mid");
        Uri text = Uri.parse("content://com.android.providers.downloads.documents/document/notes.txt");
        // The MIDI URI serves a real asset so it parses. The text URI serves bytes that are not
        // MIDI, so only one of the two picked documents should end up imported.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(midi, () -> {
            try {
                return activity.getAssets().open("midi/more/Flower%20Dance.mid");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(text,
                () -> new ByteArrayInputStream("not a song".getBytes()));
        // Both picked documents arrive as items of one ClipData, the text file first and the MIDI
        // file second.
        ClipData clip = ClipData.newRawUri("", text);
        clip.addItem(new ClipData.Item(midi));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        // waitFor polls until the manager holds exactly one file, which shows that the text
        // document was rejected.
        waitFor(() -> MidImportFileManager.getInstance().getFileBeanList().size() == 1);
        // The imported category on show lists the new song at once.
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(1, details.getAdapter().getItemCount());

        // A restart reads the imported songs back.
        java.lang.reflect.Field instance = MidImportFileManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Nulling the static sInstance field makes the next getInstance build a fresh manager.
        instance.set(null, null);
        SelSongActivity restarted = open();
        row(restarted.findViewById(R.id.rvSongKind), 4).performClick();
        View song = row(restarted.findViewById(R.id.rvSongDetails), 0);
        // The listed name is the last segment of the picked URI.
        assertEquals("Mine.mid", PianoDrillActivityTest.text(song.findViewById(R.id.tvSongDetailsItemName)));

        song.findViewById(R.id.ivSongDetailsItemDrill).performClick();
        // The drill button sets the static PianoDrillActivity.sMode before any drill activity
        // exists.
        assertEquals(PianoSongPlayer.PlayMode.PRACTICE, PianoDrillActivity.sMode);
        // The intent captured from the restarted activity is passed to buildActivity, so the drill
        // receives the song that was tapped.
        PianoDrillActivity drill = Robolectric.buildActivity(PianoDrillActivity.class,
                shadowOf(restarted).getNextStartedActivity()).setup().get();
        ProgressBar pb = drill.findViewById(R.id.pbPianoDrillNote);
        // Progress rises only after the drill has loaded the song and started through its notes.
        waitFor(() -> pb.getProgress() > 0);
        assertEquals(12, pb.getMax());
    }
}
