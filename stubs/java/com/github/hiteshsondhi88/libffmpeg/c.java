// Stand-in for the FFmpeg-for-Android library's response handler (shrunk name): every step a no-op.
package com.github.hiteshsondhi88.libffmpeg;

public class c {
    public void c() {}
    public void a(String line) {}
    public void a() {}
    public void b() {}
    public void d() {}
}
