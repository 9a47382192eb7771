/*
 * Opens the guess screen from the home page and checks how the option rows are marked after taps,
 * a new question and a hint. Marks are read from the resource id of each row's background, so the
 * counts do not depend on the order of the options.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import kwlyx.qqly.bvcxz.R;

@RunWith(RobolectricTestRunner.class)
public class GuessTvActivityTest {

    /**
     * Kept in a field so marks() can read the rows the test set up.
     */
    private RecyclerView rv;

    @Test
    public void page1GuessTapsMarkRightAndWrongHintMarksRightReplaceClears() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvGuess).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GuessTvActivity.class.getName(), started.getComponent().getClassName());
        GuessTvActivity activity = Robolectric.buildActivity(GuessTvActivity.class, started).setup().get();
        shadowOf(getMainLooper()).idle();
        rv = activity.findViewById(R.id.rvOption);
        // The picture is decoded at a width of 600 pixels.
        assertEquals(600, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivImage)).getDrawable()).getBitmap().getWidth());
        // Four names are offered for each picture.
        assertEquals(4, rv.getChildCount());

        // Every name tapped: the picture's one turns right, the three others wrong.
        for (int i = 0; i < 4; i++) {
            // These clicks go straight to the rows, with no waiting between them.
            rv.getChildAt(i).performClick();
        }
        assertEquals("1 right 3 wrong", marks());

        // A new question clears every mark.
        tap(activity, R.id.tvReplaceIt);
        assertEquals("0 right 0 wrong", marks());
        // The hint marks only the right name.
        tap(activity, R.id.ivPrompt);
        assertEquals("1 right 0 wrong", marks());
    }

    private void tap(GuessTvActivity activity, int id) {
        // Advances the main clock 600 ms before each click, so a click soon after the previous one
        // is not ignored.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String marks() {
        int right = 0, wrong = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = (TextView) rv.getChildAt(i);
            // A background from neither shape counts as neither right nor wrong.
            int res = shadowOf(tv.getBackground()).getCreatedFromResId();
            right += res == R.drawable.shape_guess_correct ? 1 : 0;
            wrong += res == R.drawable.shape_guess_error ? 1 : 0;
        }
        return right + " right " + wrong + " wrong";
    }
}
