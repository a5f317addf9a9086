/*
 * Runs ProcessorActivity under Robolectric with a real ffmpeg on the host and checks each visible
 * outcome: the labels and MP3 path on opening, the tags and cover art written into the MP3, the
 * result bar and its Open action, the notification and its two actions, the promotion grid, the
 * store link, failure on a missing video, the notification setting and the unsupported-CPU toast.
 * makeMedia builds the clip and cover once per class, every test gets its own empty music folder,
 * and open, run and idleUntil come from StartProcessorActivity.
 */
package com.cyrovia.videoeditor.mp4converter;

import static com.cyrovia.videoeditor.mp4converter.StartProcessorActivity.idleUntil;
import static com.cyrovia.videoeditor.mp4converter.StartProcessorActivity.open;
import static com.cyrovia.videoeditor.mp4converter.StartProcessorActivity.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.i;
import com.mp4tomp3maker.mp4tomp3converter.convertvideotoaudios.R;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProcessorActivityTest {
    /**
     * The space in the file name makes every conversion test depend on the path staying one ffmpeg
     * argument.
     */
    static final String CLIP = new File("target/media/my clip.mp4").getAbsolutePath();
    static final String ART = new File("target/media/art.png").getAbsolutePath();

    /**
     * A fresh empty folder per test is handed in as the music folder, so no MP3 from an earlier
     * test is present.
     */
    @Rule
    public TemporaryFolder music = new TemporaryFolder();

    /**
     * Needs ffmpeg on the host PATH, and each run must exit 0; CLIP gets one second of sine audio
     * with a 32x32 video track, cut by -shortest to the shorter input, and ART is a single 8x8 red
     * PNG frame.
     */
    @BeforeClass
    public static void makeMedia() throws Exception {
        new File(CLIP).getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=1",
                "-f", "lavfi", "-i", "color=s=32x32:d=1", "-shortest", CLIP).inheritIO().start().waitFor());
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=red:s=8x8",
                "-frames:v", "1", ART).inheritIO().start().waitFor());
    }

    /**
     * Start 0 and end 1 cover the whole one-second clip; with tags it adds has_tags and every tag
     * extra, with the values convertsAndWritesTagsAndArt expects back.
     */
    ProcessorActivity open(String video, boolean tags) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessorActivity.class)
                .putExtra("video_path", video).putExtra("video_start", "0").putExtra("video_end", "1");
        if (tags) {
            intent.putExtra("has_tags", true).putExtra("track_title", "Song").putExtra("album_title", "Album")
                    .putExtra("artist_name", "Me").putExtra("album_year", "2024").putExtra("track_number", "7")
                    .putExtra("genre", "Rock").putExtra("album_art_path", ART);
        }
        return StartProcessorActivity.open(intent, music.getRoot().getPath());
    }

    /**
     * The bar's message view is its first child and its action view the second, in the order
     * SnackbarLayout adds them.
     */
    static String message(ViewGroup bar) { return ((TextView) bar.getChildAt(0)).getText().toString(); }

    /**
     * Id 100 is the one NotificationActivity cancels; null means nothing is posted under that id.
     */
    static Notification notification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(100);
    }

    @Test
    public void opensVideoWithItsMp3PathAndBinary() throws Exception {
        ProcessorActivity activity = open(CLIP, true);
        assertEquals(CLIP, ((TextView) activity.findViewById(R.id.selected_video_path)).getText().toString());
        // The label holds the file size, not a duration: bytes over 1048576 with at most two
        // decimals, so 1572864 bytes shows as 1.5 MB.
        assertEquals(new DecimalFormat("#.##").format(new File(CLIP).length() / 1048576.0) + " MB", ((TextView) activity.findViewById(R.id.selected_video_duration)).getText().toString());
        assertEquals(music.getRoot() + "/Song.mp3", activity.mp3Path);
        // By the time open returns, the ffmpeg binary must already sit in the files folder and be
        // marked executable.
        assertTrue(new File(i.a(activity)).canExecute());
        // The activity asks for write storage permission on its own while opening.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // recreate() acts like a configuration change; the new instance must rebuild the same
        // command and keep the art path.
        ProcessorActivity rotated = Robolectric.buildActivity(ProcessorActivity.class, activity.getIntent()).setup().recreate().get();
        assertEquals(activity.command, rotated.command);
        assertEquals(ART, rotated.albumArtPath);
        // The home (up) item must finish the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void convertsAndWritesTagsAndArt() throws Exception {
        ProcessorActivity activity = open(CLIP, true);
        assertEquals("Conversion complete", message(run(activity)));
        Tag tag = AudioFileIO.read(new File(activity.mp3Path)).getTag();
        // The activity has to map each extra to the matching field: artist, title, track, album,
        // genre and year.
        assertEquals(Arrays.asList("Me", "Song", "7", "Album", "Rock", "2024"), Arrays.asList(tag.getFirst(FieldKey.ARTIST),
                tag.getFirst(FieldKey.TITLE), tag.getFirst(FieldKey.TRACK), tag.getFirst(FieldKey.ALBUM),
                tag.getFirst(FieldKey.GENRE), tag.getFirst(FieldKey.YEAR)));
        // Exactly one picture is embedded, and it keeps the PNG type of ART.
        assertEquals(1, tag.getArtworkList().size());
        assertEquals("image/png", tag.getFirstArtwork().getMimeType());
        assertNotNull(notification());
    }

    @Test
    public void openOnTheBarPlaysTheMp3() throws Exception {
        ProcessorActivity activity = open(CLIP, true);
        run(activity).getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(new File(activity.mp3Path)), play.getData());
        assertEquals("audio/*", play.getType());
    }

    @Test
    public void notificationOpensAndIsDismissed() throws Exception {
        run(open(CLIP, true));
        Notification notification = notification();
        assertEquals("MP4 to MP3", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Audio generated successfully", notification.extras.getString(Notification.EXTRA_TEXT));
        // Action 0 plays the MP3; action 1 is the dismiss intent, started here by hand to show
        // that it removes the notification.
        assertEquals("audio/*", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getType());
        Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(notification.actions[1].actionIntent).getSavedIntent()).setup();
        assertNull(notification());
    }

    @Test
    public void promotionGridShowsAppsAndOpensTheirLinks() throws Exception {
        Splashscreen.appNames.addAll(Arrays.asList("One", "Two"));
        // Icons load from local file URLs, so the grid needs no network.
        Splashscreen.appIconPaths.addAll(Arrays.asList("file://" + ART, "file://" + ART));
        Splashscreen.appLinks.addAll(Arrays.asList("market://details?id=one", "market://details?id=two"));
        // Opened without tags; two names must give two grid cells, in list order.
        ViewGroup grid = open(CLIP, false).findViewById(R.id.recyler_grid_ads);
        assertEquals(2, grid.getChildCount());
        ViewGroup second = (ViewGroup) grid.getChildAt(1);
        assertEquals("Two", ((TextView) second.findViewById(R.id.appname_gridview_ads)).getText().toString());
        ImageView icon = second.findViewById(R.id.android_gridview_image_ads);
        // Icons load in the background, so the test idles the main looper until the drawable is
        // set.
        idleUntil(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        second.performClick();
        assertEquals(Uri.parse("market://details?id=two"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        // The lists are static and would carry over into later tests, so they are emptied here.
        Splashscreen.appNames.clear();
        Splashscreen.appIconPaths.clear();
        Splashscreen.appLinks.clear();
    }

    @Test
    public void rateUsOpensTheStorePage() throws Exception {
        ProcessorActivity activity = open(CLIP, false);
        activity.rateUs();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void missingVideoFails() throws Exception {
        // A path with no file behind it must end in the failure message, not the success one.
        assertEquals("Conversion Failed", message(run(open(music.getRoot() + "/none.mp4", false))));
    }

    @Test
    public void noNotificationWhenTurnedOff() throws Exception {
        ProcessorActivity activity = open(CLIP, true);
        // commit() stores the switch synchronously, before Run is clicked; the conversion must
        // still succeed without posting a notification.
        activity.preferences.edit().putBoolean("show_noti", false).commit();
        assertEquals("Conversion complete", message(run(activity)));
        assertNull(notification());
    }

    @Test
    public void unknownCpuIsNotSupported() throws Exception {
        // With the ABI set to mips, opening must show the not-supported toast.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "mips");
        open(CLIP, false);
        assertEquals("Operation not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void runKeepsAQuotedPathWithSpacesAsOneArgument() {
        String[][] parts = new String[1][];
        // The override captures the argument array instead of running anything, so the test needs
        // no binary or looper.
        ProcessorActivity activity = new ProcessorActivity() {
            @Override
            void execFFmpegBinary(String[] commandParts) { parts[0] = commandParts; }
        };
        // The double space and the quoted paths with spaces mean the split must skip empty parts,
        // strip the quotes and keep each quoted path whole.
        activity.command = "-i \"/a b/c.mp4\"  -ss 0 -ab 128k \"/m/x y.mp3\"";
        // The listener is given a null view, so it must not touch it.
        new ProcessorActivity.RunClickListener(activity).onClick(null);
        assertArrayEquals(new String[]{"-i", "/a b/c.mp4", "-ss", "0", "-ab", "128k", "/m/x y.mp3"}, parts[0]);
    }
}
