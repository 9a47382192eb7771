package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread work of the piano drill.
 */
public class MainThread {

    /** Runs posted work on the main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
