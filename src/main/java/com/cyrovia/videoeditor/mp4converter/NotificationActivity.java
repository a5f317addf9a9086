/*
 * Acts as the target of a notification action: starting it cancels notification 100 and finishes
 * at once, and getDismissIntent builds the PendingIntent that starts it.
 */
package com.cyrovia.videoeditor.mp4converter;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(100);
        finish();
    }

    public static PendingIntent getDismissIntent(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        // FLAG_CANCEL_CURRENT cancels any earlier matching pending intent first, so only the
        // newest one still works.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
