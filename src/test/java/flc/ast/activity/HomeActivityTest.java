/*
 * Checks that the package's launcher intent resolves to the home screen, and that the home screen
 * starts with its bottom tabs in place, including the drawing tab's text.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kwlyx.qqly.bvcxz.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensMainScreenWithItsBottomBar() {
        // Limited to this package, so launchers from other installed apps cannot come first.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("kwlyx.qqly.bvcxz");
        List<ResolveInfo> launchers = InstrumentationRegistry.getInstrumentation().getTargetContext()
                .getPackageManager().queryIntentActivities(main, 0);
        assertEquals(HomeActivity.class.getName(), launchers.get(0).activityInfo.name);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView tab = activity.findViewById(R.id.tvTab4);
        // isShown also requires every ancestor to be visible, so this checks the whole bottom bar.
        assertTrue(tab.isShown());
        assertEquals(activity.getString(R.string.tab_drawing), tab.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTab1).getVisibility());
    }
}
