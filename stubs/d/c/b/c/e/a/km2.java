// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

/** An ad request. */
public final class km2 {

    public km2(nm2 builder) {
    }
}
