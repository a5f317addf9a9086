// Stand-in for the FFmpeg-for-Android library's "command not supported" exception (shrunk name).
package com.github.hiteshsondhi88.libffmpeg.a;

public class b extends Exception {
    public b(String message) { super(message); }
}
