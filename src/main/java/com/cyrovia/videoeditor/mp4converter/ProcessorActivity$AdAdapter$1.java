package com.cyrovia.videoeditor.mp4converter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ProcessorActivity$AdAdapter$1 extends SimpleImageLoadingListener {
    final ProcessorActivity.AdAdapter adapter;
    ProcessorActivity$AdAdapter$1(ProcessorActivity.AdAdapter adapter) {
        this.adapter = adapter;
    }
}
