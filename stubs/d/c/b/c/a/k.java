// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a;

import android.content.Context;

import d.c.b.c.e.a.om2;

/** The interstitial ad; its manager a loads, and never holds a loaded ad. */
public final class k {
    public final om2 a = new om2();

    public k(Context context) {
    }

    public void b(c_2 listener) {
        a.c = listener;
    }

    public void c(String adUnitId) {
    }

    // Shows the ad if one is loaded; none ever is, so this does nothing.
    public void e() {
    }
}
