// Stand-in for the support library's NotificationCompat (shrunk name).
package android.support.v7.a;

import android.content.Context;
import android.support.v4.b.ab;

public class o {
    public static class b extends ab.d {
        public b(Context context) { super(context); }
    }
}
