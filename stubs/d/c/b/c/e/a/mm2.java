// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import android.os.Handler;
import android.os.Looper;

import d.c.b.c.a.c_2;
import d.c.b.c.a.e_2;

/** Loads a banner. Nothing ever loads: each load answers "no fill" (3) to listener c, if any. */
public final class mm2 {
    // The loaded ad; stays null.
    public vk2 h;
    public c_2 c;

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (c != null) {
                    c.r(3);
                }
            }
        });
    }
}
