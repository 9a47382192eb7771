// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Paths of the app's private work files. */
public class WorkPathUtil {

    /** A new path for a JPEG in the private work folder, which it creates when missing. */
    public static String generateJpgFilePath() {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }
}
