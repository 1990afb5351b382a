// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a.u;

import d.c.b.c.a.s;

/** Native ad options. */
public final class d_2 {

    public static final class a_2 {
        // Video options.
        public s d;

        public d_2 a() {
            return new d_2();
        }
    }
}
