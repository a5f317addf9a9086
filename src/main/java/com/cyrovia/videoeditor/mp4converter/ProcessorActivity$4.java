package com.cyrovia.videoeditor.mp4converter;

import com.github.hiteshsondhi88.libffmpeg.c;

final class ProcessorActivity$4 extends c {
    final ProcessorActivity activity;
    ProcessorActivity$4(ProcessorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.showNotSupportedToast();
    }
}
