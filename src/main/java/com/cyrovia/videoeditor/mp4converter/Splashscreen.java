package com.cyrovia.videoeditor.mp4converter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class Splashscreen {

    // Filled by the promotion feed, which is not part of this project.
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appIconPaths = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public static String imageBaseUrl = "";
    public static DisplayImageOptions imageOptions = DisplayImageOptions.createSimple();
}
