// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import d.c.b.c.a.c_2;

/** Loads an interstitial. Nothing ever loads: each load answers "no fill" (3) to listener c. */
public final class om2 {
    // The loaded ad; stays null.
    public vk2 e;
    public c_2 c;

    public void b(km2 request) {
        NoFill.answer(() -> c);
    }
}
