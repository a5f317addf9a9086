// Stand-in for the FFmpeg-for-Android library's logger (shrunk name).
package com.github.hiteshsondhi88.libffmpeg;

import android.util.Log;

public class k {
    public static void a(Object message) { Log.d("FFmpeg", String.valueOf(message)); }
    public static void b(Object message) { Log.i("FFmpeg", String.valueOf(message)); }
}
