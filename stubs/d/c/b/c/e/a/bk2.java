// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import android.content.Context;

/** Makes a native ad loader builder for one ad unit. */
public final class bk2 {

    public bk2(vj2 clientFactory, Context context, String adUnitId, na adapterFactory) {
    }

    public Object b(Context context, boolean flag) {
        return new sk2();
    }
}
