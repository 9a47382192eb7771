package app.util;

import com.blankj.utilcode.util.k_2;

/**
 * Where the app keeps its files.
 */
public class PathUtil {

    /** The app's files folder, the root FileUtil.generateFilePathByName writes under. */
    public static String getRootPath() {
        return k_2.a().getFilesDir().getAbsolutePath();
    }
}
