package app.util;

import com.blankj.utilcode.util.Utils;

/**
 * Where the app keeps its files.
 */
public class PathUtil {

    /** The app's files folder, the root FileUtil.generateFilePathByName writes under. */
    public static String getRootPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}
