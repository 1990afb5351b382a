/*
 * Activity base that starts an interstitial load as soon as it is created and routes launches
 * through startWithAd. If interstitialAd exists and its remote p() returns true, startWithAd calls
 * e() on it and parks the launch in pendingAction. The listener set in loadInterstitial then
 * carries out that launch from q(). Otherwise startWithAd may show a blocking progress dialog and
 * loads a separate ad whose DismissThenLaunchAction listener receives the launch arguments.
 * loadBannerAd binds the banner, and onDestroy destroys its remote handle.
 */
package app.folder.actions;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import app.ui.style.AdAction;

import com.google.android.gms.ads.AdView;

import d.c.b.c.e.a.km2;
import d.c.b.c.e.a.mm2;
import d.c.b.c.e.a.nm2;
import d.c.b.c.e.a.om2;
import d.c.b.c.e.a.vk2;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class AdBaseActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Bound only by loadBannerAd and set back to null in onDestroy, so it stays null on screens
     * that never call loadBannerAd.
     */
    public AdView adView;
    /**
     * Set by startWithAd right after it calls e(), and read by q() in the listener installed by
     * loadInterstitial.
     */
    public AdAction pendingAction;
    /**
     * Replaced by every loadInterstitial call, including its one retry; the ad that startWithAd
     * loads on its fallback path is a local and never lands here.
     */
    public d.c.b.c.a.k interstitialAd;
    /**
     * Created only when startWithAd takes the loading path with isBackground false.
     */
    public Dialog progressDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadInterstitial(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d.c.b.c.a.i bannerView = this.adView;
        if (bannerView != null) {
            mm2 manager = bannerView.b;
            // A RemoteException from the remote destroy is logged and does not stop the reference
            // from being cleared below.
            try {
                vk2 remote = manager.h;
                if (remote != null) {
                    remote.destroy();
                }
            } catch (RemoteException e) {
                d.c.b.c.b.k.e_2.d2("#007 Could not call remote method.", e);
            }
            this.adView = null;
        }
    }

    public void startWithAd(final Intent target, final int requestCode, final boolean finish, final boolean isBackground) {
        // A null field, a false p() or a RemoteException all count as not loaded and fall through
        // to loading a fresh ad below.
        if (this.interstitialAd != null) {
            om2 adManager = this.interstitialAd.a;
            boolean loaded;
            try {
                vk2 remote = adManager.e;
                if (remote != null) {
                    loaded = remote.p();
                } else {
                    loaded = false;
                }
            } catch (RemoteException e) {
                d.c.b.c.b.k.e_2.d2("#007 Could not call remote method.", e);
                loaded = false;
            }
            if (loaded) {
                this.interstitialAd.e();
                // Returning here defers the launch until q() runs on the listener installed by
                // loadInterstitial.
                this.pendingAction = new PendingLaunch(target, requestCode, finish);
                return;
            }
        }
        // With isBackground true the non-cancelable dialog is skipped, so nothing covers the
        // screen while the ad loads.
        if (!isBackground) {
            (this.progressDialog = new Dialog(this)).setContentView(R.layout.progressbar);
            this.progressDialog.getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.transpaternt));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
        final d.c.b.c.a.k interstitialAd = new d.c.b.c.a.k(this);
        interstitialAd.c("YOUR_INTERSTITIAL_AD_UNIT_ID");
        final nm2 requestBuilder = new nm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        final km2 build = new km2(requestBuilder);
        // The listener gets the local ad and every launch argument, and it is installed before the
        // next line requests the load.
        interstitialAd.b(new DismissThenLaunchAction(this, isBackground, interstitialAd, target, requestCode, finish));
        interstitialAd.a.b(build);
    }

    public void loadBannerAd() {
        // Needs a content view that holds R.id.ad_view; otherwise findViewById returns null and
        // the call on the next lines fails.
        this.adView = (AdView)this.findViewById(R.id.ad_view);
        d.c.b.c.a.e_2.a_2 requestBuilder = new d.c.b.c.a.e_2.a_2();
        d.c.b.c.a.e_2 request = new d.c.b.c.a.e_2(requestBuilder);
        this.adView.a(request);
    }

    /**
     * The first attempt passes false; the failure callback r() retries once with true, and that
     * retry's listener does not reload again, so a chain makes at most two attempts.
     */
    public void loadInterstitial(final boolean isRetry) {
        this.interstitialAd = new d.c.b.c.a.k(this);
        this.interstitialAd.c("YOUR_INTERSTITIAL_AD_UNIT_ID");
        final nm2 requestBuilder = new nm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        final km2 build = new km2(requestBuilder);
        this.interstitialAd.a.b(build);
        this.interstitialAd.b(new d.c.b.c.a.c_2() {
            @Override
            public void C() {
            }

            @Override
            public void D() {
            }

            @Override
            public void q() {
                // Only PendingLaunch is stored here by this class; any other AdAction placed in
                // the public field would fail the cast.
                AdAction pending = AdBaseActivity.this.pendingAction;
                if (pending != null) {
                    final PendingLaunch launch = (PendingLaunch)pending;
                    AdBaseActivity.this.launchActivity(launch.intent, launch.requestCode, launch.finish);
                }
            }

            @Override
            public void r(final int n) {
                if (!isRetry) {
                    AdBaseActivity.this.loadInterstitial(true);
                }
            }

            @Override
            public void x() {
            }
        });
    }

    /**
     * The target is started first, and this activity is closed afterward only when finish is true.
     */
    public void launchActivity(final Intent intent, final int requestCode, final boolean finish) {
        this.startActivityForResult(intent, requestCode);
        if (finish) {
            this.finish();
        }
    }

    // Launch remembered while an interstitial is shown; performed when it closes.
    private static final class PendingLaunch implements AdAction {
        final Intent intent;
        final int requestCode;
        final boolean finish;

        PendingLaunch(final Intent intent, final int requestCode, final boolean finish) {
            this.intent = intent;
            this.requestCode = requestCode;
            this.finish = finish;
        }
    }
}
