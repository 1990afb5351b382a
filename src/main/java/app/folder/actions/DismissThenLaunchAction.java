/*
 * A callback object that holds everything needed to start the next screen: the host activity, the
 * interstitial, the intent, its request code and whether to finish the host.
 */
package app.folder.actions;

import android.content.Intent;

/**
 * Closes the host's progress dialog only when isBackground is false, then hands off to the
 * interstitial ad or launches the stored intent, depending on which override runs.
 */
public class DismissThenLaunchAction extends d.c.b.c.a.c_2 {
    public final AdBaseActivity host;
    /**
     * When true, the progress dialog is left alone in both C() and r(int).
     */
    public final boolean isBackground;
    public final d.c.b.c.a.k interstitialAd;
    public final Intent intent;
    public final int requestCode;
    public final boolean finish;

    public DismissThenLaunchAction(AdBaseActivity host, boolean isBackground, d.c.b.c.a.k interstitialAd, Intent intent, int requestCode, boolean finish) {
        this.host = host;
        this.isBackground = isBackground;
        this.interstitialAd = interstitialAd;
        this.intent = intent;
        this.requestCode = requestCode;
        this.finish = finish;
    }

    /**
     * x() and D() are left empty, so nothing happens when they run.
     */
    @Override
    public void x() {

    }

    @Override
    public void D() {

    }

    @Override
    public void C() {
        if (!isBackground) {
            // The null check covers a host whose progressDialog was never set.
            if (host.progressDialog != null) {
                host.progressDialog.dismiss();
            }
        }
        // e() runs even when the dialog step was skipped.
        interstitialAd.e();
    }

    @Override
    public void q() {
        // q() launches without touching the progress dialog.
        host.launchActivity(intent, requestCode, finish);
    }

    @Override
    public void r(int errorCode) {
        if (!isBackground) {
            if (host.progressDialog != null) {
                host.progressDialog.dismiss();
            }
        }
        // errorCode is ignored, and the launch uses the same intent, request code and finish flag
        // as q().
        host.launchActivity(intent, requestCode, finish);
    }
}
