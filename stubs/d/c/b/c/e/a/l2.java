// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import d.c.b.c.a.u.d_2;

/** Carries native ad options to a native ad loader. */
public final class l2 {

    public l2(d_2 options) {
    }
}
