// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import d.c.b.c.a.c_2;

/** Carries an ad listener to a native ad loader. */
public final class bj2 {
    public final c_2 a;

    public bj2(c_2 listener) {
        this.a = listener;
    }
}
