package fileutil;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;

/**
 * Turns Uris into local files where they name one.
 */
public class UriFileConverter {

    /** The file of a file:// Uri; null for other Uris, such as a document's content:// Uri. */
    public static File uriToFile(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }
}
