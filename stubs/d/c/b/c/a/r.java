// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a;

/** The video controller of a native ad. */
public abstract class r {

    // Whether the ad has video content.
    public abstract boolean a();

    public abstract void b(a_2 callbacks);

    /** Video lifecycle callbacks. */
    public abstract static class a_2 {

        // A video lifecycle event.
        public void a() {
        }
    }
}
