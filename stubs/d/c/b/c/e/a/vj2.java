// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

/** The client factory. */
public final class vj2 {
}
