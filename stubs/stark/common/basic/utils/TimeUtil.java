// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** A duration as hours:minutes:seconds: 3725000 ms gives "01:02:05". */
    public static String getHHmmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
