// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a;

import android.content.Context;
import android.os.RemoteException;

import d.c.b.c.e.a.jj2;
import d.c.b.c.e.a.sk2;

/** The native ad loader. */
public class d_2 {
    public final Context a;
    public final sk2 b;

    public d_2(Context context, sk2 loader) {
        this.a = context;
        this.b = loader;
    }

    public void b(d.c.b.c.a.t.c_2 request) {
        try {
            b.a6(jj2.a(a, request.a));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.S1("Failed to load ad.", e);
        }
    }

    /** Builds a loader for one ad unit. */
    public static class a_2 {
        private final Context context;
        private final sk2 loader = new sk2();

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        // No ad ever loads, so the native ad listener is never called.
        public void b(d.c.b.c.a.u.k.a_2 listener) {
        }

        public void c(c_2 listener) {
            loader.a = listener;
        }

        public d_2 a() {
            return new d_2(context, loader);
        }
    }
}
