/*
 * Checks the joke screens against a local HTTP server: picking a title from the home list,
 * collecting a joke and reading it in full. The collected state must survive a reset of the
 * collect manager. When a reload fails, a toast shows and the jokes already loaded stay in the
 * list. Loading is asynchronous, so every check first waits on the main looper for rows to appear.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.MainLooper.waitFor;
import static juhe.ServedJuhe.serve;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.collect.JokeCollectManager;
import kwlyx.qqly.bvcxz.R;

@RunWith(RobolectricTestRunner.class)
public class JokeListActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and the failure test stops it partway through.
        server = serve("YOUR_JUHE_APP_KEY");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aTitleListsItsJokesToCollectAndReadInFull() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The second tab shows the list of joke titles.
        home.findViewById(R.id.tvTab2).performClick();
        ListView titles = home.findViewById(R.id.lvJoke);
        // The title at position 1 is "Daily giggles".
        JokeListActivity list = open(home, titles, 1);
        assertEquals("Daily giggles", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Why did the bicycle fall over? It was two tired.", ((TextView) row(list, R.id.tvContent)).getText().toString());

        row(list, R.id.ivCollect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Collecting marks the icon selected.
        assertTrue(row(list, R.id.ivCollect).isSelected());
        list.finish();
        JokeCollectManager.instance = null; // as after a restart: read back from storage
        list = open(home, titles, 1);
        // Still selected after the manager is rebuilt, so collecting is saved, not only kept in
        // memory.
        assertTrue(row(list, R.id.ivCollect).isSelected());
        row(list, R.id.ivCollect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap removes the joke from the collection.
        assertFalse(row(list, R.id.ivCollect).isSelected());

        // More opens the details screen with the same full text.
        row(list, R.id.ivMore).performClick();
        JokeDetailsActivity details = Robolectric.buildActivity(JokeDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Why did the bicycle fall over? It was two tired.",
                ((TextView) details.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aFailureToastsAndTheListKeepsItsJokes() throws Exception {
        // Static, so it is set before building; page 0 gives five jokes.
        JokeListActivity.sPage = 0;
        JokeListActivity list = Robolectric.buildActivity(JokeListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvJoke);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        server.stop(0);
        // Loads again with the server down; the connection fails and the toast names 127.0.0.1.
        list.initData();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        // The failed load neither empties nor replaces the list, so its first row keeps the joke
        // from the first load.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("I told my piano a joke. It did not laugh, but it did change its tune.", ((TextView) row(list, R.id.tvContent)).getText().toString());
    }

    private static JokeListActivity open(HomeActivity home, ListView titles, int position) throws Exception {
        // Clicking a title starts the list screen, which is then built from the intent it sent.
        shadowOf(titles).performItemClick(position);
        JokeListActivity list = Robolectric.buildActivity(JokeListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvJoke);
        // Waits for both data and laid-out rows, because row() needs a view holder at position 0.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return list;
    }

    /** The view of the first row of the list. */
    private static View row(JokeListActivity list, int id) {
        RecyclerView rv = list.findViewById(R.id.rvJoke);
        // findViewHolderForAdapterPosition returns null when that row is not laid out, so callers
        // wait before using it.
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }
}
