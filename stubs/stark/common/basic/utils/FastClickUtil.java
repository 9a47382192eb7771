// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import android.os.SystemClock;

/** Tells a tap that comes too soon after the previous one. */
public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime = -MIN_INTERVAL_MS;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // A clock behind the last tap (a restarted one) starts over instead of dropping taps.
        boolean fast = now >= sLastClickTime && now - sLastClickTime < MIN_INTERVAL_MS;
        if (!fast) {
            sLastClickTime = now;
        }
        return fast;
    }
}
