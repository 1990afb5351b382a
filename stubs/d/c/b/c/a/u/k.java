// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a.u;

import d.c.b.c.a.r;

/** A unified native ad. None is ever loaded here. */
public abstract class k {

    // Destroys the ad.
    public abstract void a();

    // Advertiser.
    public abstract String b();

    // Body.
    public abstract String c();

    // Call to action.
    public abstract String d();

    // Headline.
    public abstract String e();

    // Price.
    public abstract String g();

    // Star rating.
    public abstract Double h();

    // Store.
    public abstract String i();

    public abstract r j();

    /** Called with each loaded unified native ad. */
    public interface a_2 {
        void d(k ad);
    }
}
