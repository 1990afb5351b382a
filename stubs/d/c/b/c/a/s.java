// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a;

/** Video options of a native ad. */
public final class s {

    public s(a_2 builder, Object unused) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
