// Stand-in for the FFmpeg-for-Android library's FFmpeg class (shrunk name): the one instance and its tasks.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

public class d {
    private static d instance;
    public final Context a;
    public e b_3;
    public h c;
    public long d = Long.MAX_VALUE;

    private d(Context context) { a = context; }

    public static d a(Context context) {
        if (instance == null || instance.a != context.getApplicationContext()) instance = new d(context.getApplicationContext());
        return instance;
    }
}
