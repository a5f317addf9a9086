/*
 * Supplies the helpers the tests share and a start test that converts one video chosen through
 * system properties. open stores the music folder in the app's preferences before building the
 * activity, then waits for the binary copy task; run clicks Run and waits for the result bar. Both
 * wait through idleUntil, which idles the main looper in 20 ms steps for up to two minutes.
 */
package com.cyrovia.videoeditor.mp4converter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mp4tomp3maker.mp4tomp3converter.convertvideotoaudios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The start: does the host's part (preferences, Intent), runs a conversion and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartProcessorActivity {
    /**
     * The music folder key is this name followed by .DEFAULT_MUSIC_FOLDER.
     */
    static final String PREFERENCES = "com.cyrovia.videoeditor.mp4converter";
    /**
     * Entries 0 to 2 are the video extras; start also turns on has_tags when any later entry is
     * set.
     */
    static final String[] EXTRAS = {"video_path", "video_start", "video_end", "track_title", "album_title",
            "artist_name", "album_year", "track_number", "genre", "album_art_path"};

    static ProcessorActivity open(Intent intent, String musicFolder) throws InterruptedException {
        // commit writes synchronously, so the folder is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFERENCES, 0).edit()
                .putString(PREFERENCES + ".DEFAULT_MUSIC_FOLDER", musicFolder).commit();
        ProcessorActivity activity = Robolectric.buildActivity(ProcessorActivity.class, intent).setup().get();
        // Waits until ffmpeg.c, the task that copies the binary, is absent or finished.
        idleUntil(() -> activity.ffmpeg.c == null || activity.ffmpeg.c.getStatus() == AsyncTask.Status.FINISHED);
        return activity;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 120 s, and callers then see whatever state was reached; run, for
        // example, returns null when no bar has appeared.
        for (long end = System.currentTimeMillis() + 120_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // idle() runs the main-looper work queued so far, such as AsyncTask result callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
    }

    /** Clicks Run and waits for the bar; gives the bar's layout, or null when none showed. */
    static ViewGroup run(ProcessorActivity activity) throws InterruptedException {
        ViewGroup parent = activity.findViewById(R.id.processor_activity_parent);
        activity.findViewById(R.id.run_button).performClick();
        // The bar is added to the parent as its second child, so a count above one means it has
        // shown.
        idleUntil(() -> parent.getChildCount() > 1);
        return (ViewGroup) parent.getChildAt(1);
    }

    @Test
    public void start() throws Exception {
        // Defaults to target/music; each EXTRAS value is read from the system property of the same
        // name.
        File musicFolder = new File(System.getProperty("music_folder", "target/music")).getAbsoluteFile();
        musicFolder.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessorActivity.class);
        for (int i = 0; i < EXTRAS.length; i++) {
            String value = System.getProperty(EXTRAS[i]);
            if (value != null) {
                intent.putExtra(EXTRAS[i], value);
                if (i > 2) intent.putExtra("has_tags", true);
            }
        }
        ProcessorActivity activity = open(intent, musicFolder.getPath());
        System.out.println("Video: " + ((TextView) activity.findViewById(R.id.selected_video_path)).getText()
                + ", " + ((TextView) activity.findViewById(R.id.selected_video_duration)).getText());
        ViewGroup bar = run(activity);
        System.out.println("Bar: " + (bar == null ? "none" : ((TextView) bar.getChildAt(0)).getText()));
        // length() gives 0 when no MP3 was written.
        System.out.println("MP3: " + activity.mp3Path + ", " + new File(activity.mp3Path).length() + " bytes");
    }
}
