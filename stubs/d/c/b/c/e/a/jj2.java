// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import android.content.Context;

/** Prepares an ad request for sending. */
public final class jj2 {

    public static km2 a(Context context, km2 request) {
        return request;
    }
}
