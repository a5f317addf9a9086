// Stand-in for the FFmpeg-for-Android library's file helper (shrunk name).
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

import java.io.File;

public class i {
    public static String a(Context context) { return new File(context.getFilesDir(), "ffmpeg").getAbsolutePath(); }
}
