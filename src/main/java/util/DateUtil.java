package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of times.
 */
public class DateUtil {

    /** The time in milliseconds in the pattern of SimpleDateFormat, e.g. "yyyy/MM/dd HH:mm:ss". */
    public static String format(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }
}
