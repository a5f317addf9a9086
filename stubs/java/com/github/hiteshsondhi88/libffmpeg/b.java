// Stand-in for the FFmpeg-for-Android library's CPU architectures (shrunk name).
package com.github.hiteshsondhi88.libffmpeg;

public enum b { x86, ARMv7, NONE }
