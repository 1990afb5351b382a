package app.folder.actions;

import android.content.Intent;

/**
 * Closes the host's progress dialog only when dismissDialog is false, then hands off to the
 * callback or launches the stored intent, depending on which override runs.
 */
public class DismissThenLaunchAction extends d.c.b.c.a.c_2 {
    public final AdBaseActivity host;
    public final boolean dismissDialog;
    public final d.c.b.c.a.k callback;
    public final Intent intent;
    public final int requestCode;
    public final boolean keepAlive;

    public DismissThenLaunchAction(AdBaseActivity host, boolean dismissDialog, d.c.b.c.a.k callback, Intent intent, int requestCode, boolean keepAlive) {
        this.host = host;
        this.dismissDialog = dismissDialog;
        this.callback = callback;
        this.intent = intent;
        this.requestCode = requestCode;
        this.keepAlive = keepAlive;
    }

    @Override
    public void x() {

    }

    @Override
    public void D() {

    }

    @Override
    public void C() {
        if (!dismissDialog) {
            if (host.progressDialog != null) {
                host.progressDialog.dismiss();
            }
        }
        callback.e();
    }

    @Override
    public void q() {
        host.launchActivity(intent, requestCode, keepAlive);
    }

    @Override
    public void r(int errorCode) {
        if (!dismissDialog) {
            if (host.progressDialog != null) {
                host.progressDialog.dismiss();
            }
        }
        host.launchActivity(intent, requestCode, keepAlive);
    }
}
