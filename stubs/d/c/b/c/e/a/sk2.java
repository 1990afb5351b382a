// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import android.os.RemoteException;

import d.c.b.c.a.c_2;

/** Builds and runs a native ad loader. Nothing ever loads: each load answers "no fill" (3) to listener a. */
public final class sk2 {
    public c_2 a;

    // No ad ever loads, so the unified native ad listener is never called.
    public void e6(f5 listener) throws RemoteException {
    }

    public void n3(l2 options) throws RemoteException {
    }

    public void z5(bj2 listener) throws RemoteException {
        this.a = listener.a;
    }

    public sk2 o6() throws RemoteException {
        return this;
    }

    public void a6(km2 request) throws RemoteException {
        NoFill.answer(() -> a);
    }
}
