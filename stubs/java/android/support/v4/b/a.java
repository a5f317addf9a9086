// Stand-in for the support library's ActivityCompat (shrunk name).
package android.support.v4.b;

import android.app.Activity;

public class a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
