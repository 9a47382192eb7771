/*
 * Robolectric tests for the riddle, saying and tongue-twister screens entered from tab 1 of the
 * home screen. openFirstKind taps through the home screen and KindActivity to the screen the first
 * kind opens. choices and choice read the four answer rows, and answerRightAndGoOn taps the row
 * whose text equals getCurItemKey, confirms the alert dialog and waits for the next question.
 * Level locks are checked against RiddleProgress.store, which some tests fill in directly before
 * opening a screen. TwisterCollectManager.instance is cleared before and after each test.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.MainLooper.waitFor;
import static flc.ast.Screens.started;
import static flc.ast.Screens.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.riddle.lib.model.RiddleConst.FuncType;
import com.stark.riddle.lib.model.RiddleProgress;
import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.bean.Saying;
import com.stark.riddle.lib.model.db.RiddleDaoHelperManager;
import com.stark.riddle.lib.model.db.dao.DaoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.collect.TwisterCollectManager;
import kwlyx.qqly.bvcxz.R;
import stark.common.basic.bean.BaseBean;

/** Riddles, sayings and tongue twisters, from page 1 of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PuzzlesTest {

    /** The app's statics outlive a Robolectric test; a new process would start them afresh. */
    @Before
    @After
    public void freshProcess() {
        // Because this runs on both @Before and @After, the reset holds whatever order the tests
        // run in.
        TwisterCollectManager.instance = null;
    }

    private static View row(RecyclerView list, int position) {
        // getChildAt counts laid-out children, which matches the adapter position only while the
        // list shows its first item at the top.
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Launcher -> tab 1 -> entry -> first kind: the screen that kind opens. */
    private static <T extends Activity> ActivityController<T> openFirstKind(int entryId, Class<T> cls) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.tvTab1));
        tap(home.findViewById(entryId));
        KindActivity kinds = started(home, KindActivity.class).get();
        tap(row(kinds.findViewById(R.id.rvKind), 0));
        // The helper returns the controller rather than the activity, so callers can pause and
        // resume the screen.
        return started(kinds, cls);
    }

    /** The texts of the four choice rows. */
    private static List<String> choices(RiddleSayingPlayActivity play) {
        RecyclerView rows = play.findViewById(R.id.rvSelection);
        // Waits for exactly four rows with no layout pending, so the text read next belongs to
        // bound rows rather than rows still being laid out.
        waitFor(() -> rows.getChildCount() == 4 && !rows.isLayoutRequested());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The choice row showing text, or (matching false) the first one not showing it. */
    private static View choice(RiddleSayingPlayActivity play, String text, boolean matching) {
        List<String> texts = choices(play);
        for (int i = 0; i < 4; i++) {
            // With matching true this picks the first row that shows text, and with false the
            // first row that does not. For rows [A, B, C, D] and text B, true gives row 1 and
            // false gives row 0.
            if (texts.get(i).equals(text) == matching) {
                return ((RecyclerView) play.findViewById(R.id.rvSelection)).getChildAt(i);
            }
        }
        // When no row qualifies, the test fails here rather than tapping a null view.
        throw new AssertionError("no such choice: " + text);
    }

    private static void answerRightAndGoOn(RiddleSayingPlayActivity play) {
        TextView desc = play.findViewById(R.id.tvDesc);
        String question = desc.getText().toString();
        // getCurItemKey is the current item's answer, so this taps the right choice.
        tap(choice(play, play.getCurItemKey(), true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The question text changing shows that the next item has loaded, so callers can read
        // mCurPos afterwards.
        waitFor(() -> !desc.getText().toString().equals(question));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void riddles_levelOneAnsweredOpensLevelTwo() {
        ActivityController<KindSelectActivity> levels = openFirstKind(R.id.tvRiddle, KindSelectActivity.class);
        RecyclerView grid = levels.get().findViewById(R.id.rvKindSelect);
        // A fresh kind has only level 1 open, so tapping level 2 shows the unlock toast and starts
        // nothing.
        tap(row(grid, 1));
        assertEquals(levels.get().getString(R.string.riddle_unlock_pre_pos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels.get()).getNextStartedActivity());

        tap(row(grid, 0));
        RiddleSayingPlayActivity play = started(levels.get(), RiddleSayingPlayActivity.class).get();
        assertTrue(play.mCurItem instanceof Riddle);
        waitFor(() -> !text(play, R.id.tvDesc).isEmpty());
        // A wrong choice only shows a toast, and the question stays.
        tap(choice(play, play.getCurItemKey(), false));
        assertEquals(play.getString(R.string.answer_incorrectly), ShadowToast.getTextOfLatestToast());
        answerRightAndGoOn(play);
        // Answering level 1 moves the play screen to position 2.
        assertEquals(2, play.mCurPos);

        // Pause and resume make the level grid reload, after which level 2 shows its unlocked
        // icon.
        levels.pause().resume();
        waitFor(() -> row(grid, 1).findViewById(R.id.ivUnLock).getVisibility() == View.VISIBLE);
        tap(row(grid, 1));
        // Level 2 now opens, at position 2.
        assertEquals(2, started(levels.get(), RiddleSayingPlayActivity.class).get().mCurPos);
    }

    @Test
    public void sayings_levelOneAnsweredOpensLevelTwo() {
        ActivityController<KindSelectActivity> levels = openFirstKind(R.id.tvSaying, KindSelectActivity.class);
        tap(row(levels.get().findViewById(R.id.rvKindSelect), 0));
        RiddleSayingPlayActivity play = started(levels.get(), RiddleSayingPlayActivity.class).get();
        // The saying is read before answering, because mCurItem moves on to the next item.
        Saying saying = (Saying) play.mCurItem;
        answerRightAndGoOn(play);
        // One right answer raises the kind's unlocked count to 2.
        assertEquals(2, RiddleProgress.getUnlockedCount(FuncType.SAYING, saying.getSayingKind()));
    }

    @Test
    public void twisters_browseSeeAnswerCollectAndResume() {
        ActivityController<TwisterActivity> twister = openFirstKind(R.id.tvTwister, TwisterActivity.class);
        TwisterActivity screen = twister.get();
        waitFor(() -> !text(screen, R.id.tvDesc).isEmpty());
        String first = text(screen, R.id.tvDesc);
        // On the first twister, the previous button only shows a toast.
        tap(screen.findViewById(R.id.ivPrev));
        assertEquals(screen.getString(R.string.riddle_no_prev_ques_tip), ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ivNext));
        String second = text(screen, R.id.tvDesc);
        assertNotEquals(first, second);
        // The answer stays hidden until the see-answer button is tapped.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tvAnswer).getVisibility());
        tap(screen.findViewById(R.id.ivSeeAnswer));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvAnswer).getVisibility());
        tap(screen.findViewById(R.id.ivCollect));
        assertTrue(screen.findViewById(R.id.ivCollect).isSelected());
        // Destroying the screen and clearing the collect manager means the state checked below
        // must come from what was stored, not from objects still in memory.
        twister.pause().stop().destroy();
        TwisterCollectManager.instance = null;

        TwisterActivity again = Robolectric.buildActivity(TwisterActivity.class, screen.getIntent()).setup().get();
        // Rebuilt from the same intent, the screen reopens on the twister it was left on, still
        // collected.
        waitFor(() -> second.equals(text(again, R.id.tvDesc)));
        assertTrue(again.findViewById(R.id.ivCollect).isSelected());
        // Taps next up to ten times until the no-next toast appears. The bound keeps the loop
        // finite, and the assertion after it fails if the end was not reached in that many taps.
        for (int i = 0; i < 10 && !again.getString(R.string.riddle_no_next_ques_tip).equals(ShadowToast.getTextOfLatestToast()); i++) {
            tap(again.findViewById(R.id.ivNext));
        }
        assertEquals(again.getString(R.string.riddle_no_next_ques_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelsOpenUpToTheStoredProgressOfTheirKindOnly() {
        // A stored 3 under the Animals riddle key opens levels 1 to 3 of that kind.
        RiddleProgress.store.put(RiddleProgress.getKey(FuncType.RIDDLE, "Animals"), 3);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KindSelectActivity.starRiddles(from, "Animals");
        KindSelectActivity animals = started(from, KindSelectActivity.class).get();
        // A second screen, for the Things kind, checks that the stored count applies to its own
        // kind only.
        KindSelectActivity.starRiddles(from, "Things");
        KindSelectActivity things = started(from, KindSelectActivity.class).get();
        RecyclerView grid = animals.findViewById(R.id.rvKindSelect);
        for (int i = 0; i < 4; i++) {
            // Rows 0 to 2 show the unlocked icon and row 3 shows the locked one.
            assertEquals(i < 3, row(grid, i).findViewById(R.id.ivUnLock).getVisibility() == View.VISIBLE);
            assertEquals(i >= 3, row(grid, i).findViewById(R.id.ivLock).getVisibility() == View.VISIBLE);
        }
        tap(row(grid, 3));
        assertEquals(animals.getString(R.string.riddle_unlock_pre_pos), ShadowToast.getTextOfLatestToast());
        tap(row(grid, 2));
        // Row 2, the third level, opens at position 3.
        assertEquals(3, started(animals, RiddleSayingPlayActivity.class).get().mCurPos);

        RecyclerView other = things.findViewById(R.id.rvKindSelect);
        // Things has nothing stored, so its level 2 stays locked.
        assertEquals(View.VISIBLE, row(other, 1).findViewById(R.id.ivLock).getVisibility());
    }

    @Test
    public void replayingAnEarlierLevelKeepsTheProgress() {
        String key = RiddleProgress.getKey(FuncType.RIDDLE, "Things");
        // Progress 4 is stored before level 1 is replayed.
        RiddleProgress.store.put(key, 4);
        RiddleSayingPlayActivity play = startLevelOne(RiddleDaoHelperManager.getRiddleDbHelper(), "Things");
        answerRightAndGoOn(play);
        // Finishing level 1 alone would give 2, yet the stored 4 is kept, so progress is never
        // lowered by a replay.
        assertEquals(4, RiddleProgress.store.getInt(key, 0));
    }

    @SuppressWarnings("unchecked")
    private static RiddleSayingPlayActivity startLevelOne(DaoHelper<?> dao, String kind) {
        // The DAO hands its item to a callback. The AtomicReference carries the item out of the
        // callback, and waitFor polls until it arrives.
        AtomicReference<Object> first = new AtomicReference<>();
        ((DaoHelper<Object>) dao).get(kind, 0, first::set);
        waitFor(() -> first.get() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the play screen on the kind's first item as level 1.
        RiddleSayingPlayActivity.start(from, (BaseBean) first.get(), 1);
        return started(from, RiddleSayingPlayActivity.class).get();
    }

    @Test
    public void choicesHoldTheAnswerOnceUpToTheLastLevel() {
        RiddleSayingPlayActivity play = startLevelOne(RiddleDaoHelperManager.getRiddleDbHelper(), "Animals");
        // Levels 1 to 6 are checked, with an answer given only after levels 1 to 5, so play never
        // goes past level 6.
        for (int level = 1; level <= 6; level++) {
            Set<String> shown = new HashSet<>(choices(play));
            // A set of size 4 means the four choices are distinct, so the answer appears exactly
            // once.
            assertEquals("level " + level, 4, shown.size());
            assertTrue(shown.contains(play.getCurItemKey()));
            if (level < 6) {
                answerRightAndGoOn(play);
            }
        }
    }
}
