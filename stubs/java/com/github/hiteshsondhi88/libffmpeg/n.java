// Stand-in for the FFmpeg-for-Android library's process helper (shrunk name).
package com.github.hiteshsondhi88.libffmpeg;

public class n {
    public static boolean b(Process process) { return process == null || !process.isAlive(); }
}
