// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

/** The mediation adapter factory. */
public final class na {
}
