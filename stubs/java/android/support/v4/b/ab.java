// Stand-in for the support library's NotificationCompat (shrunk name): hands on to Notification.Builder.
package android.support.v4.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class ab {
    public static class d {
        final Notification.Builder builder;
        public PendingIntent d;

        public d(Context context) { builder = new Notification.Builder(context); }
        public d a(CharSequence title) { builder.setContentTitle(title); return this; }
        public d b(CharSequence text) { builder.setContentText(text); return this; }
        public d a(int icon) { builder.setSmallIcon(icon); return this; }
        public d a(Uri sound) { builder.setSound(sound); return this; }
        public d a(int icon, CharSequence title, PendingIntent intent) { builder.addAction(icon, title, intent); return this; }
        public d a() { builder.setAutoCancel(true); return this; }
        public Notification b() { return builder.setContentIntent(d).build(); }
    }
}
