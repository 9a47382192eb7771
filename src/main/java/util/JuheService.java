package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread work of the piano drill (not the Juhe API of app.juhe).
 */
public class JuheService {

    /** Runs posted work on the main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
