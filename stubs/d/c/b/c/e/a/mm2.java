// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import d.c.b.c.a.e_2;

/** Loads a banner. Nothing ever loads, and the files register no banner listener to tell. */
public final class mm2 {
    // The loaded ad; stays null.
    public vk2 h;

    public void a(e_2 request) {
    }
}
