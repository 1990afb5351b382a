// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.c.b.c.e.a.mm2;

/** The banner view base: a plain FrameLayout whose loads go through its manager b. */
public class i extends FrameLayout {
    public final mm2 b = new mm2();

    public i(Context context) {
        super(context);
    }

    public i(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 request) {
        b.a(request);
    }
}
