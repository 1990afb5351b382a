// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import java.util.HashSet;

/** Builds an ad request. */
public final class nm2 {
    // Test device ids.
    public final HashSet<String> d = new HashSet<>();
}
