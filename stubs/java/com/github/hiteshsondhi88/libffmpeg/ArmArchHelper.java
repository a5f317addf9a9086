// Stand-in for the FFmpeg-for-Android library's native CPU check: the device is a stand-in, so its ABI is Build's.
package com.github.hiteshsondhi88.libffmpeg;

import android.os.Build;

public class ArmArchHelper {
    public String cpuArchFromJNI() { return Build.CPU_ABI; }

    public static boolean a(String cpuArch) { return cpuArch.contains("v7"); }
}
