// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /**
     * The path of fileName in folder under the app's files folder (the root app.util.PathUtil
     * gives), creating folder: ("/rec", "a.amr") gives "<files>/rec/a.amr".
     */
    public static String generateFilePathByName(String folder, String fileName) {
        File dir = new File(Utils.getApp().getFilesDir(), folder);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
