/*
 * Holds the public Music folder's absolute path, read once when the class loads.
 */
package com.cyrovia.videoeditor.mp4converter;

import android.os.Environment;

public class FileChooserActivity {

    public static String defaultMusicFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
}
