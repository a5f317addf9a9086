// Stand-in for the ad network's ad listener (shrunk name): every event a no-op.
package com.google.android.gms.ads;

public class a_2 {
    public void a(int errorCode) {}
    public void a() {}
    public void c() {}
}
