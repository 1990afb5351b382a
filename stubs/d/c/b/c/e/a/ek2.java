// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

/** Holds the shared client factory b in j. */
public final class ek2 {
    public static final ek2 j = new ek2();
    public final vj2 b = new vj2();
}
