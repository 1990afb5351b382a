// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** The banner view; it inflates from XML and never shows an ad. */
public final class AdView extends d.c.b.c.a.i {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
