// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /** Closes closeable, if any, ignoring the error of closing. */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
