// Stand-in for the FFmpeg-for-Android library's binary loader (shrunk name): copies the CPU's asset to the files folder.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class h extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final String cpuFolder;
    private final c handler;

    public h(Context context, String cpuFolder, c handler) {
        this.context = context;
        this.cpuFolder = cpuFolder;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() { handler.c(); }

    @Override
    protected Boolean doInBackground(Void... params) {
        File binary = new File(i.a(context));
        // Any existing file is kept here; the library's loader deletes and recopies one whose
        // checksum it does not recognise.
        if (!binary.exists()) {
            try (InputStream in = context.getAssets().open(cpuFolder + "/ffmpeg")) {
                Files.copy(in, binary.toPath());
            } catch (IOException e) {
                return false;
            }
        }
        return binary.setExecutable(true);
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded) handler.a(); else handler.b();
        handler.d();
    }
}
