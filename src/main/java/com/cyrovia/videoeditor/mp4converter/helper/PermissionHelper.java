/*
 * Checks one activity's runtime permissions and shows a toast when a request comes back denied;
 * hasPermissions is true only if every listed permission is granted, and also true for an empty
 * list.
 */
package com.cyrovia.videoeditor.mp4converter.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class PermissionHelper {

    private final Activity activity;
    private final String[] permissions;

    public PermissionHelper(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // requestCode is ignored; one toast shows at the first denial, and an empty array shows
        // none.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "Storage permission is needed to save the MP3", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
