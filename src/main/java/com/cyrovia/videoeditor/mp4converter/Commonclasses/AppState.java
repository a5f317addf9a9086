/*
 * Keeps app-wide values as public static fields that all code in the process shares.
 */
package com.cyrovia.videoeditor.mp4converter.Commonclasses;

import com.google.android.gms.ads.g;

public class AppState {
    public static int rateVariable;
    public static int conversionState;
    public static int screenWidth;
    public static int screenHeight;
    public static g interstitialAd;
}
