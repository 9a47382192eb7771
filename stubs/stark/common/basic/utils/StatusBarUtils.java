// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Status bar look: transparent, with dark or light icons and text. */
public class StatusBarUtils {

    public static void setStatusBarTranslate(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
