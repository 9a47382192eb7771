// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks the user for the missing ones on the screen in front.
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for the image-media permission of the running SDK.
 */
public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5374;

    /** The screen in front, set by the base activity when it resumes. */
    public static Activity sTopActivity;
    private static ACallback sPending;

    public static abstract class ACallback {
        public abstract void onGranted();
    }

    public static class Request {
        private final String[] permissions;
        private ACallback callback;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        /** The reason shown to the user; the system dialog shows its own text. */
        public Request reqPermissionDesc(String desc) {
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            Activity activity = sTopActivity;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onGranted();
                return;
            }
            sPending = callback;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static Request permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                list.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                list.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Manifest.permission.READ_EXTERNAL_STORAGE
                        : Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return new Request(list.toArray(new String[0]));
    }

    /** Called by the base activity with the user's answer: a refusal leaves the job undone. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        ACallback callback = sPending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        sPending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        }
    }
}
