// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /** Closes c, if any, ignoring the error of closing. */
    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
