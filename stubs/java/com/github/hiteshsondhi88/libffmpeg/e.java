// Stand-in for the FFmpeg-for-Android library's command runner (shrunk name): runs the binary, hands on its lines.
package com.github.hiteshsondhi88.libffmpeg;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

public class e extends AsyncTask<Void, String, Integer> {
    public Process a;
    private final String[] command;
    private final long timeout;
    private final c handler;

    public e(String[] command, long timeout, c handler) {
        this.command = command;
        this.timeout = timeout;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() { handler.c(); }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            Process process = a = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            new Thread(() -> {
                try {
                    if (!process.waitFor(timeout, TimeUnit.MILLISECONDS)) process.destroy();
                } catch (InterruptedException ignored) {
                }
            }).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) publishProgress(line);
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    protected void onProgressUpdate(String... lines) { handler.a(lines[0]); }

    @Override
    protected void onPostExecute(Integer exitCode) {
        // The library's task hands the collected output text to its success or failure callback;
        // this stub passes none.
        if (exitCode == 0) handler.a(); else handler.b();
        handler.d();
    }
}
