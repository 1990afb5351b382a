// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.a;

/** The ad listener; the stand-in only ever calls r (failed to load). */
public abstract class c_2 {

    // Ad closed.
    public void q() {
    }

    // Ad failed to load, with its error code (3: no fill).
    public void r(int errorCode) {
    }

    public void x() {
    }

    // Ad loaded (the files show it here).
    public void C() {
    }

    public void D() {
    }
}
