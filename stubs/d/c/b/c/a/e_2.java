// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a;

/** A banner ad request. */
public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
