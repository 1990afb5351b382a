// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import android.graphics.drawable.Drawable;

import d.c.b.c.a.u.k;

/** A unified native ad with its icon c. None is ever loaded here. */
public abstract class x4 extends k {
    public a_2 c;

    /** A native ad image. */
    public static final class a_2 {
        public Drawable b;
    }
}
