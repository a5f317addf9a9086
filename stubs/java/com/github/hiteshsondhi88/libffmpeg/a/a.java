// Stand-in for the FFmpeg-for-Android library's "command already running" exception (shrunk name).
package com.github.hiteshsondhi88.libffmpeg.a;

public class a extends Exception {
    public a(String message) { super(message); }
}
