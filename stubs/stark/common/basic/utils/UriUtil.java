// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class UriUtil {

    /** The display name the Uri's provider gives, else the Uri's last path segment. */
    public static String getFileNameByUri(Uri uri) {
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /** A content Uri other apps may read, served by the app's FileProvider "<package>.fileprovider". */
    public static Uri path2Uri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
