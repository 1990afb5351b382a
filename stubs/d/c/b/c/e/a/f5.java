// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import d.c.b.c.a.u.k;

/** Carries a unified native ad listener to a native ad loader. */
public final class f5 {

    public f5(k.a_2 listener) {
    }
}
