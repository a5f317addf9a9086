/*
 * Converts a selected video into an MP3 by running an FFmpeg command line, then tags the output.
 * onCreate reads the video path, start and length values and optional tag fields from the intent
 * or from saved state. It then derives mp3Path and command, starts loading the binary for the
 * device CPU, and wires the run button. RunClickListener splits command into arguments, and
 * execFFmpegBinary prepends the binary path and starts the run with an ExecuteListener, whose
 * methods drive progressDialog and, in a(), tag the file, request a media scan and announce
 * completion.
 */
package com.cyrovia.videoeditor.mp4converter;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.Snackbar$3;
import android.support.v4.b.ab;
import android.support.v7.a.d;
import android.support.v7.a.o;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.github.hiteshsondhi88.libffmpeg.ArmArchHelper;
import com.github.hiteshsondhi88.libffmpeg.c;
import com.github.hiteshsondhi88.libffmpeg.e;
import com.github.hiteshsondhi88.libffmpeg.h;
import com.github.hiteshsondhi88.libffmpeg.i;
import com.github.hiteshsondhi88.libffmpeg.k;
import com.github.hiteshsondhi88.libffmpeg.n;
import com.google.android.gms.ads.g;
import com.mp4tomp3maker.mp4tomp3converter.convertvideotoaudios.R;
import com.cyrovia.videoeditor.mp4converter.Commonclasses.AppState;
import com.cyrovia.videoeditor.mp4converter.helper.PermissionHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.id3.valuepair.ImageFormats;
import org.jaudiotagger.tag.images.AndroidArtwork;
import org.jaudiotagger.tag.reference.PictureTypes;

/**
 * The listeners below are static nested classes holding a ProcessorActivity reference; they read
 * command, mp3Path, the tag fields, preferences and progressDialog directly from it.
 */
public class ProcessorActivity extends d {

    private static final String TAG = ProcessorActivity.class.getSimpleName();

    Button runButton;
    TextView ffmpegOutputView;
    TextView selectedVideoPathView;
    TextView runningCommandView;
    TextView durationView;
    ProgressDialog progressDialog;

    /**
     * Built once in onCreate and parsed again on each run click; quoted paths keep their spaces
     * because RunClickListener treats a quoted run as one argument.
     */
    String command;
    String videoPath;
    private String videoStart;
    private String videoEnd;
    /**
     * Output location: the preferred music folder, a slash, and a name taken from trackTitle or
     * from the video file name; also used for tagging, the media scan and both open intents.
     */
    String mp3Path;


    com.github.hiteshsondhi88.libffmpeg.d ffmpeg;
    SharedPreferences preferences;

    private PermissionHelper permissionHelper;

    /**
     * trackTitle has no default, so it stays null unless tags were passed or restored, which makes
     * onCreate derive the output name from the video instead; the other tag fields start as empty
     * strings.
     */
    String trackTitle;
    String albumTitle = "";
    String artistName = "";
    String trackNumber = "";
    String genre = "";
    String albumYear = "";
    String albumArtPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        d().a().a(true);

        // Only write access to external storage is requested, with request code 2; the outcome
        // goes to permissionHelper in onRequestPermissionsResult, and onCreate carries on without
        // waiting for it.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionHelper = new PermissionHelper(this, permissions);
        if (!(permissionHelper.hasPermissions())) {
            android.support.v4.b.a.a(this, permissions, 2);
        }


        preferences = getSharedPreferences("com.cyrovia.videoeditor.mp4converter",
                MODE_PRIVATE);

        ffmpeg = com.github.hiteshsondhi88.libffmpeg.d.a(this);


        // A fresh launch reads the intent extras, while a recreated activity reads the keys
        // written by onSaveInstanceState, so both paths must use the same key names.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                videoPath = null;
            } else {
                videoPath = extras.getString("video_path");
                videoStart = extras.getString("video_start");
                videoEnd = extras.getString("video_end");
                // Tag extras are read only when has_tags is true; otherwise the tag fields keep
                // their initial values and trackTitle stays null.
                boolean tags = extras.getBoolean("has_tags");
                if (tags) {
                    trackTitle=extras.getString("track_title");
                    albumTitle=extras.getString("album_title");
                    artistName=extras.getString("artist_name");
                    albumYear=extras.getString("album_year");
                    trackNumber=extras.getString("track_number");
                    genre=extras.getString("genre");
                    albumArtPath=extras.getString("album_art_path");
                }
            }
        } else {
            // videoPath was stored with putSerializable, so it is read back with getSerializable
            // and cast; the other values are plain strings, and tag values are restored whether or
            // not the launch carried tags.
            videoPath = (String) savedInstanceState.getSerializable("video_path");
            videoStart = savedInstanceState.getString("video_start");
            videoEnd = savedInstanceState.getString("video_end");
            trackTitle = savedInstanceState.getString("track_title");
            albumTitle = savedInstanceState.getString("album_title");
            artistName = savedInstanceState.getString("artist_name");
            albumYear = savedInstanceState.getString("album_year");
            trackNumber = savedInstanceState.getString("track_number");
            genre = savedInstanceState.getString("genre");
            albumArtPath = savedInstanceState.getString("album_art_path");
        }

        ffmpegOutputView = (TextView) findViewById(R.id.ffmpeg_operation_output);
        selectedVideoPathView = (TextView) findViewById(R.id.selected_video_path);
        runningCommandView = (TextView) findViewById(R.id.running_command);
        durationView = (TextView) findViewById(R.id.selected_video_duration);
        runButton = (Button) findViewById(R.id.run_button);

        // Keeps everything after the last slash; a path with no slash gives lastIndexOf -1 and
        // therefore the whole path.
        String videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        String strippedName;
        if (trackTitle == null) {
            // replace swaps every occurrence of mp4, not only the extension: clip.mp4 becomes
            // clip.mp3 and mp4clip.mp4 becomes mp3clip.mp3.
            strippedName = videoName.replace("mp4", "mp3");
        } else {
            strippedName = trackTitle + ".mp3";
        }


        String defaultMusicFolderPath;
        // The folder comes from the preference stored under the DEFAULT_MUSIC_FOLDER key, falling
        // back to FileChooserActivity.defaultMusicFolder when that key is unset.
        if (preferences != null)
            defaultMusicFolderPath = preferences.getString("com.cyrovia.videoeditor.mp4converter.DEFAULT_MUSIC_FOLDER", FileChooserActivity.defaultMusicFolder);
        else
            defaultMusicFolderPath = FileChooserActivity.defaultMusicFolder;

        // The separator is added here. Example: folder /sdcard/Music and track title Song give
        // /sdcard/Music/Song.mp3.
        defaultMusicFolderPath+="/";
        mp3Path = defaultMusicFolderPath + strippedName;
        // Both paths are wrapped in double quotes so they survive the later split on spaces. In
        // FFmpeg -ss sets the start offset, -t takes a duration and is filled from videoEnd, and
        // -ab 128k sets the audio bitrate. Example: start 5 and end 30 give -i "/v/a b.mp4"  -ss 5
        // -t 30 -ab 128k "/m/a b.mp3".
        command = "-i \"" + videoPath + "\"" + " " + " -ss " + videoStart + " -t " + videoEnd + " -ab " + "128k \"" + mp3Path + "\"";



        try {
            // The same listener instance is handed to the loader built below; its only override,
            // b(), shows the not-supported toast.
            LoadListener loadListener = new LoadListener(this);
            k.a("Build.CPU_ABI : " + Build.CPU_ABI);

            // Pick the FFmpeg binary matching the device CPU
            com.github.hiteshsondhi88.libffmpeg.b cpuArch;
            // x86 and x86_64 both use the x86 folder. armeabi-v7a uses ARMv7 only when
            // ArmArchHelper.a accepts the value from cpuArchFromJNI, arm64-v8a is mapped to ARMv7
            // with no check, and every other ABI becomes NONE. Example: an arm64-v8a device loads
            // from armeabi-v7a.
            if (!Build.CPU_ABI.equals("x86") && !Build.CPU_ABI.equals("x86_64")) {
                if (Build.CPU_ABI.equals("armeabi-v7a")) {
                    if (ArmArchHelper.a(new ArmArchHelper().cpuArchFromJNI())) {
                        cpuArch = com.github.hiteshsondhi88.libffmpeg.b.ARMv7;
                    } else {
                        cpuArch = com.github.hiteshsondhi88.libffmpeg.b.NONE;
                    }
                } else if (Build.CPU_ABI.equals("arm64-v8a")) {
                    cpuArch = com.github.hiteshsondhi88.libffmpeg.b.ARMv7;
                } else {
                    cpuArch = com.github.hiteshsondhi88.libffmpeg.b.NONE;
                }
            } else {
                cpuArch = com.github.hiteshsondhi88.libffmpeg.b.x86;
            }

            String cpuFolder;
            // NONE throws straight away, and the default branch leaves cpuFolder null, which the
            // isEmpty check below turns into the same exception, so the loader is only reached
            // with a non-empty folder name.
            switch (cpuArch) {
                case x86:
                    k.b("Loading FFmpeg for x86 CPU");
                    cpuFolder = "x86";
                    break;
                case ARMv7:
                    k.b("Loading FFmpeg for armv7 CPU");
                    cpuFolder = "armeabi-v7a";
                    break;
                case NONE:
                    throw new com.github.hiteshsondhi88.libffmpeg.a.b("Device not supported");
                default:
                    cpuFolder = null;
                    break;
            }
            if (TextUtils.isEmpty(cpuFolder)) {
                throw new com.github.hiteshsondhi88.libffmpeg.a.b("Device not supported");
            }
            // The loader is stored in ffmpeg.c before it is started and gets ffmpeg.a, the chosen
            // folder and loadListener. An unsupported device skips this and only gets the toast,
            // while the run button is still wired below.
            ffmpeg.c = new h(ffmpeg.a, cpuFolder, loadListener);
            ffmpeg.c.execute(new Void[0]);
        } catch (com.github.hiteshsondhi88.libffmpeg.a.b e) {
            // Handle if FFmpeg is not supported by device
            showNotSupportedToast();
        }

        runButton.setOnClickListener(new RunClickListener(this));

        // File.length returns 0 for a missing file, giving 0 MB. Example: 1,572,864 bytes is 1.5
        // and shows as 1.5 MB, while 5,242,880 bytes is exactly 5 and the #.## pattern drops the
        // zeros, showing 5 MB.
        File temp = new File(videoPath);
        long lengthb = temp.length();
        double lengthmb = lengthb / (1024.0 * 1024);
        DecimalFormat deciFor = new DecimalFormat("#.##");
        String size = deciFor.format(lengthmb);
        selectedVideoPathView.setText(videoPath);
        size += " MB";
        durationView.setText(size);
        // Created once and not cancelable by the user, so once shown it stays up until
        // ExecuteListener.d() dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Conversion in progress...");
        progressDialog.setCancelable(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screen size must be in AppState before the adapter below creates holders, because
        // AdViewHolder sizes its card and thumbnail from AppState.screenWidth.
        AppState.screenWidth = metrics.widthPixels;
        AppState.screenHeight = metrics.heightPixels;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = (networkInfo != null && networkInfo.isConnected());
        // The ad grid is set up only when an active network is connected; otherwise the
        // RecyclerView gets no adapter. It uses three columns and one item per entry in
        // Splashscreen.appIconPaths.
        if (isConnected) {
            GridLayoutManager lLayout = new GridLayoutManager(ProcessorActivity.this, 3);
            RecyclerView rView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            rView.setHasFixedSize(true);
            rView.setLayoutManager(lLayout);
            AdAdapter rcAdapter = new AdAdapter(ProcessorActivity.this, Splashscreen.appIconPaths);
            rView.setAdapter(rcAdapter);
        }


        loadInterstitialAd();




    }

    /**
     * Runs one FFmpeg invocation from already-split arguments. If an earlier run is stored in
     * ffmpeg.b_3 and n.b on its a field returns false, the library exception is thrown and caught
     * below, so the click has no effect. An empty array throws IllegalArgumentException, which is
     * not caught here.
     */
    void execFFmpegBinary(String[] commandParts) {
        try {
            ExecuteListener executeListener = new ExecuteListener(this);
            if (ffmpeg.b_3 != null && !n.b(ffmpeg.b_3.a)) {
                throw new com.github.hiteshsondhi88.libffmpeg.a.a("FFmpeg command is already running, you are only allowed to run single command at a time");
            }
            if (commandParts.length == 0) {
                throw new IllegalArgumentException("shell command cannot be empty");
            }
            // Prepend the FFmpeg binary path to the arguments
            String[] binaryPath = {i.a(ffmpeg.a)};
            // Example: nine parts become a ten-element array with i.a(ffmpeg.a) at index 0 and the
            // parts at indexes 1 to 9.
            int length = commandParts.length;
            String[] fullCommand = new String[length + 1];
            System.arraycopy(binaryPath, 0, fullCommand, 0, 1);
            System.arraycopy(commandParts, 0, fullCommand, 1, length);
            // The new run replaces ffmpeg.b_3, the field the busy check above reads on the next
            // call; it also receives ffmpeg.d and the listener.
            ffmpeg.b_3 = new e(fullCommand, ffmpeg.d, executeListener);
            ffmpeg.b_3.execute(new Void[0]);
        } catch (com.github.hiteshsondhi88.libffmpeg.a.a alreadyRunning) {
        }
    }

    /**
     * If AppState.interstitialAd exists and its a.a() returns true, its a() is called. Otherwise,
     * in both remaining branches alike, a new g is created with the inter_ad string resource,
     * given a freshly built request and then a listener whose a() override calls a() on that new
     * instance; nothing stores it in AppState.
     */
    final void loadInterstitialAd() {

        if (AppState.interstitialAd != null) {
            if (AppState.interstitialAd.a.a()) {

                AppState.interstitialAd.a();

            } else {

                final g interstitial = new g(
                        this);
                interstitial.a(this.getResources().getString(R.string.inter_ad));

                com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();

                // Begin loading your interstitial.
                interstitial.a(adRequest);

                // Set the AdListener.
                interstitial.a(new com.google.android.gms.ads.a_2() {
                    @Override
                    public void a(int i) {
                        super.a(i);
                    }

                    @Override
                    public void a() {
                        super.a();
                        interstitial.a();

                    }

                    @Override
                    public void c() {
                        super.c();

                    }
                });


            }
        } else {

            final g interstitial = new g(
                    this);
            interstitial.a(this.getResources().getString(R.string.inter_ad));

            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();

            // Begin loading your interstitial.
            interstitial.a(adRequest);

            // Set the AdListener.
            interstitial.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void a(int i) {
                    super.a(i);
                }

                @Override
                public void a() {
                    super.a();
                    interstitial.a();

                }

                @Override
                public void c() {
                    super.c();

                }
            });


        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Forwards only the request code and the results; the permissions array is not passed on.
        permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys onCreate reads on recreation; videoPath goes in through
        // putSerializable to match the getSerializable read there.
        outState.putSerializable("video_path", videoPath);
        outState.putString("video_start", videoStart);
        outState.putString("video_end", videoEnd);
        outState.putString("track_title", trackTitle);
        outState.putString("album_title", albumTitle);
        outState.putString("artist_name", artistName);
        outState.putString("album_year", albumYear);
        outState.putString("track_number", trackNumber);
        outState.putString("genre", genre);
        outState.putString("album_art_path", albumArtPath);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Opens the store page through the market scheme; if no activity handles it, the
     * ActivityNotFoundException leads to a second attempt with the Play Store web address, which
     * has no catch of its own.
     */
    protected void rateUs() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    final void showNotSupportedToast() {
        // Called both when the CPU has no usable binary and from LoadListener.b().
        Toast.makeText(getApplicationContext(), "Operation not supported", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home finishes the activity and reports the item as handled; any other id
        // returns the superclass result.
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }
    public void notifyCompletion(View view) {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            File f = new File(mp3Path);
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(f), "audio/*");
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent,
            // so the Open action points at the latest mp3Path.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            final PendingIntent pIntent = NotificationActivity.getDismissIntent(this);

            o.b builder = new o.b(this);
            ab.d mBuilder =
                    builder.a(getResources().getString(R.string.app_name))
                            .b("Audio generated successfully");
            mBuilder.d = pendingIntent;
            mBuilder.a(R.drawable.notiicon).a(alarmSound).a(R.drawable.ic_play_circle_filled_white_18dp, "Open", pendingIntent).a(R.drawable.ic_close_white_18dp, "Dismiss", pIntent).a();
            Notification noti = builder.b();
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The flags are OR-ed onto the built notification, so bits already set stay set;
            // FLAG_AUTO_CANCEL removes it when the user taps it.
            noti.flags |= Notification.FLAG_AUTO_CANCEL;
            noti.defaults |= Notification.DEFAULT_LIGHTS;

            // The fixed id 100 means each new completion replaces the previous notification
            // instead of adding another.
            notificationManager.notify(100, noti);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here, as getString on app_name can throw it.
            e.printStackTrace();
        }

    }




    /**
     * Holder for one ad tile; a click anywhere on the tile opens the link at the same index in
     * Splashscreen.appLinks.
     */
    public final class AdViewHolder extends RecyclerView.u implements View.OnClickListener {

        ImageView thumbnail;
        TextView appName;
        CardView cd;

        public AdViewHolder(View convertView) {
            super(convertView);
            convertView.setOnClickListener(this);


            thumbnail = (ImageView) convertView.findViewById(R.id.android_gridview_image_ads);

            appName = (TextView) convertView.findViewById(R.id.appname_gridview_ads);
            cd = (CardView) convertView.findViewById(R.id.card_view_ads_item);

            // Sizes come from AppState.screenWidth, set in onCreate. Example at 1080 px: the card
            // is 308 by 270, since 1080 / 3.5 is 308.57 truncated, and the thumbnail is 180 by
            // 180. The params are cast, so the layout must give the card FrameLayout params and
            // the thumbnail LinearLayout params or a ClassCastException follows.
            FrameLayout.LayoutParams params2nd = (FrameLayout.LayoutParams) cd.getLayoutParams();
            params2nd.width = (int) (AppState.screenWidth / 3.5);
            params2nd.height = AppState.screenWidth / 4;

            LinearLayout.LayoutParams params3rd = (LinearLayout.LayoutParams) thumbnail.getLayoutParams();
            params3rd.width = AppState.screenWidth / 6;
            params3rd.height = AppState.screenWidth / 6;


        }


        @Override
        public void onClick(View v) {

            // The index from d() selects the link, so appLinks must line up with the names and
            // icons the adapter binds at the same index.
            final int itemPosition = d();

                final String appUrl = Splashscreen.appLinks.get(itemPosition);

                Uri appstore = Uri.parse(appUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, appstore);
                // NO_HISTORY keeps the launched screen out of the back stack; NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a new task on each click.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl.replace("market://", "https://play.google.com/store/apps/")));
                    startActivity(browse);
                }
            }
    }




    /**
     * The item count comes from the list passed in, Splashscreen.appIconPaths, but binding reads
     * Splashscreen.appNames and appIconPaths by position, so appNames must be at least as long.
     */
    public final class AdAdapter extends RecyclerView.a {
        private Context context;
        /**
         * The initial empty list is replaced by the constructor argument, which is kept by
         * reference, so later changes to that list change the count.
         */
        ArrayList<String> items = new ArrayList<String>();

        @Override
        public final RecyclerView.u a(ViewGroup viewGroup) {
            // Inflates gridview_item_ads with no parent view and wraps it in a new holder, which
            // also sizes the tile.
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View convertView = inflater.inflate(R.layout.gridview_item_ads, null);
            ProcessorActivity.AdViewHolder viewHolder = new ProcessorActivity.AdViewHolder(convertView);
            return viewHolder;
        }

        @Override
        public final void a(RecyclerView.u viewHolder, int i) {
            ProcessorActivity.AdViewHolder adViewHolder = (ProcessorActivity.AdViewHolder) viewHolder;
            CharSequence appName = Splashscreen.appNames.get(i);


            adViewHolder.appName.setText(appName);


            {

                try {

                    // The icon address is Splashscreen.imageBaseUrl followed by the stored path;
                    // any exception is printed, so a bad entry leaves only that tile's image
                    // unset.
                    ImageLoader.getInstance().displayImage(Splashscreen.imageBaseUrl + Splashscreen.appIconPaths.get(i), adViewHolder.thumbnail, Splashscreen.imageOptions, new SimpleImageLoadingListener());


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public AdAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;


        }

        @Override
        public final int a() {
            return items.size();
        }
    }

    /**
     * Parses command on every click, so the current value of the activity field is used.
     */
    static final class RunClickListener implements View.OnClickListener {
        final ProcessorActivity activity;
        RunClickListener(ProcessorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A double-quoted part is one argument; runs of spaces separate the others.
            ArrayList<String> parts = new ArrayList<String>();
            // Example: -i "/v/a b.mp4"  -ss 5 gives -i, /v/a b.mp4, -ss, 5. The double space
            // yields nothing because [^ ]+ needs at least one non-space, and the quotes are
            // dropped because group 1 holds only the text inside them. A pair of empty quotes
            // gives an empty-string argument.
            Matcher matcher = Pattern.compile("\"([^\"]*)\"|[^ ]+").matcher(activity.command);
            while (matcher.find()) {
                parts.add(matcher.group(1) != null ? matcher.group(1) : matcher.group());
            }
            activity.execFFmpegBinary(parts.toArray(new String[0]));
        }
    }

    /**
     * Listener passed to the binary loader in onCreate; its only override, b(), shows the
     * not-supported toast.
     */
    static final class LoadListener extends c {
        final ProcessorActivity activity;
        LoadListener(ProcessorActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void b() {
            activity.showNotSupportedToast();
        }
    }

    /**
     * Listener for one conversion run: c() shows the progress dialog, a(String) updates its
     * message, d() dismisses it if showing, b() shows a short failure snackbar, and a() finishes
     * off the output file.
     */
    static final class ExecuteListener extends c {
        final ProcessorActivity activity;
        ExecuteListener(ProcessorActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void b() {
            Snackbar.a(activity.findViewById(R.id.processor_activity_parent), "Conversion Failed", -1).a();
        }

        /**
         * Sets AppState.rateVariable to 1 and conversionState to 2 and calls loadInterstitialAd
         * before the file work below, so these happen even if tagging fails.
         */
        @Override
        public void a() {
            AppState.rateVariable = 1;
            AppState.conversionState = 2;
            activity.loadInterstitialAd();

            // Tagging is best effort: any exception from reading the MP3, setting a field or
            // reading the artwork is printed and skipped, and the media scan, snackbar and
            // notification below still run.
            try {
                File mp3File = new File(activity.mp3Path);
                AudioFile audioFile = AudioFileIO.read(mp3File);
                // getTagOrCreateAndSetDefault returns a tag even for a file that has none, so the
                // setField calls always have a tag to write to.
                Tag tag = audioFile.getTagOrCreateAndSetDefault();
                tag.setField(FieldKey.ARTIST, activity.artistName);
                tag.setField(FieldKey.TITLE, activity.trackTitle);
                tag.setField(FieldKey.TRACK, activity.trackNumber);
                tag.setField(FieldKey.ALBUM, activity.albumTitle);
                tag.setField(FieldKey.GENRE, activity.genre);
                tag.setField(FieldKey.YEAR, activity.albumYear);

                // Artwork is added only when a path was supplied: the image bytes are read whole,
                // the MIME type is derived from their signature, and existing artwork is deleted
                // first so the file ends up with just this picture.
                if (activity.albumArtPath != null) {
                    File albumArtFile = new File(activity.albumArtPath);
                    AndroidArtwork artwork = new AndroidArtwork();
                    RandomAccessFile albumArtRandomAccessFile = new RandomAccessFile(albumArtFile, "r");
                    // The array is sized from the file length cast to int and filled by a single
                    // read call.
                    byte[] albumArtBinaryArray = new byte[(int) albumArtRandomAccessFile.length()];
                    albumArtRandomAccessFile.read(albumArtBinaryArray);
                    albumArtRandomAccessFile.close();
                    artwork.setBinaryData(albumArtBinaryArray);
                    artwork.setMimeType(ImageFormats.getMimeTypeForBinarySignature(albumArtBinaryArray));
                    artwork.setDescription("");
                    artwork.setPictureType(PictureTypes.DEFAULT_ID);
                    tag.deleteArtworkField();
                    tag.setField(artwork);
                }

                // Nothing reaches the disk until commit; an exception before this leaves the file
                // as FFmpeg wrote it.
                audioFile.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri mp3Uri = Uri.fromFile(new File(activity.mp3Path));
            Intent rescanMediaIntent =
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mp3Uri);
            // The media scanner broadcast for the file URI lets media listings pick up the new
            // MP3.
            activity.sendBroadcast(rescanMediaIntent);

            // -2 is Snackbar's indefinite length, so the bar stays until dismissed or replaced;
            // the failure snackbar uses -1, the short length.
            final Snackbar snackbar = Snackbar.a(activity.findViewById(R.id.processor_activity_parent), "Conversion complete", -2);

            View.OnClickListener openListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File f = new File(activity.mp3Path);
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(f), "audio/*");
                    // Opens the MP3 with any audio player, using request code 10.
                    activity.startActivityForResult(intent, 10);
                }
            };
            TextView actionView = snackbar.c.getActionView();
            // The literal is never empty, so the else branch always runs: the action view is made
            // visible with the OPEN label, and its click listener is a Snackbar$3 built from the
            // snackbar and openListener.
            if (TextUtils.isEmpty("OPEN")) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("OPEN");
                actionView.setOnClickListener(new Snackbar$3(snackbar, openListener));
            }
            snackbar.c.getActionView().setTextColor(Color.CYAN);
            snackbar.a();

            // The notification defaults to on; only a stored false under show_noti suppresses it,
            // and a null preferences object keeps the default.
            boolean showNotification=true;
            if (activity.preferences != null)
                showNotification = activity.preferences.getBoolean("show_noti", true);
            if (showNotification) {
                activity.notifyCompletion(null);
            }
        }

        @Override
        public void a(String message) {
            // Each message replaces the previous one after the Progress: prefix, so nothing
            // accumulates.
            activity.progressDialog.setMessage("Progress: " + message);
        }

        @Override
        public void c() {
            activity.progressDialog.setMessage("Processing...");
            activity.progressDialog.show();
        }

        @Override
        public void d() {
            // Checked first so that a dialog never shown, or already dismissed, is left alone.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
