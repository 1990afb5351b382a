// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a.t;

import d.c.b.c.e.a.km2;
import d.c.b.c.e.a.nm2;

/** A publisher ad request. */
public final class c_2 {
    public final km2 a = new km2(new nm2());

    public static final class a_2 {

        public c_2 a() {
            return new c_2();
        }
    }
}
