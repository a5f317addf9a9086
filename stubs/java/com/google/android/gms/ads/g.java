// Stand-in for the ad network's interstitial ad (shrunk name): no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {
    public final State a = new State();
    private a_2 listener;

    public g(Context context) {}

    public void a(String adUnitId) {}

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.a(3); });
    }

    public void a(a_2 listener) { this.listener = listener; }

    public void a() {}

    public static class State {
        public boolean a() { return false; }
    }
}
