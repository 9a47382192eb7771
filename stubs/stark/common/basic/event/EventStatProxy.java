// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/** Plain stand-in for the ads and statistics of a screen: nothing is shown or counted. */
public class EventStatProxy {

    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
