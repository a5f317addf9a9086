package com.cyrovia.videoeditor.mp4converter;

import android.view.View;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProcessorActivity$3 implements View.OnClickListener {
    final ProcessorActivity activity;
    ProcessorActivity$3(ProcessorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A double-quoted part is one argument; runs of spaces separate the others.
        ArrayList<String> parts = new ArrayList<String>();
        Matcher matcher = Pattern.compile("\"([^\"]*)\"|[^ ]+").matcher(activity.command);
        while (matcher.find()) {
            parts.add(matcher.group(1) != null ? matcher.group(1) : matcher.group());
        }
        activity.execFFmpegBinary(parts.toArray(new String[0]));
    }
}
