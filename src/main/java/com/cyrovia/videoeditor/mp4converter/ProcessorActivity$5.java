package com.cyrovia.videoeditor.mp4converter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.design.widget.Snackbar$3;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.c;
import com.mp4tomp3maker.mp4tomp3converter.convertvideotoaudios.R;
import com.cyrovia.videoeditor.mp4converter.Commonclasses.AppState;

import java.io.File;
import java.io.RandomAccessFile;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.id3.valuepair.ImageFormats;
import org.jaudiotagger.tag.images.AndroidArtwork;
import org.jaudiotagger.tag.reference.PictureTypes;

final class ProcessorActivity$5 extends c {
    final ProcessorActivity activity;
    ProcessorActivity$5(ProcessorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b() {
        Snackbar.a(activity.findViewById(R.id.processor_activity_parent), "Conversion Failed", -1).a();
    }

    @Override
    public void a() {
        AppState.rateVariable = 1;
        AppState.conversionState = 2;
        activity.loadInterstitialAd();

        try {
            File mp3File = new File(activity.mp3Path);
            AudioFile audioFile = AudioFileIO.read(mp3File);
            Tag tag = audioFile.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.ARTIST, activity.artistName);
            tag.setField(FieldKey.TITLE, activity.trackTitle);
            tag.setField(FieldKey.TRACK, activity.trackNumber);
            tag.setField(FieldKey.ALBUM, activity.albumTitle);
            tag.setField(FieldKey.GENRE, activity.genre);
            tag.setField(FieldKey.YEAR, activity.albumYear);

            if (activity.albumArtPath != null) {
                File albumArtFile = new File(activity.albumArtPath);
                AndroidArtwork artwork = new AndroidArtwork();
                RandomAccessFile albumArtRandomAccessFile = new RandomAccessFile(albumArtFile, "r");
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

            audioFile.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri mp3Uri = Uri.fromFile(new File(activity.mp3Path));
        Intent rescanMediaIntent =
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mp3Uri);
        activity.sendBroadcast(rescanMediaIntent);

        final Snackbar snackbar = Snackbar.a(activity.findViewById(R.id.processor_activity_parent), "Conversion complete", -2);

        View.OnClickListener openListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File f = new File(activity.mp3Path);
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(f), "audio/*");
                activity.startActivityForResult(intent, 10);
            }
        };
        TextView actionView = snackbar.c.getActionView();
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

        boolean showNotification=true;
        if (activity.preferences != null)
            showNotification = activity.preferences.getBoolean("show_noti", true);
        if (showNotification) {
            activity.notifyCompletion(null);
        }
    }

    @Override
    public void a(String message) {
        activity.progressDialog.setMessage("Progress: " + message);
    }

    @Override
    public void c() {
        activity.progressDialog.setMessage("Processing...");
        activity.progressDialog.show();
    }

    @Override
    public void d() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }


}
