/*
 * Keeps the most recently loaded native ad on the home activity, calling a() on the ad it replaces
 * before storing the new one.
 */
package app.video.player.actions;

import com.renbetix.videoplayer.activity.MainActivity;

/**
 * Home screen's native-ad listener: keeps the loaded ad in MainActivity.adOptions.
 */
public class NativeAdListener implements d.c.b.c.a.u.k.a_2 {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(d.c.b.c.a.u.k nativeAd) {
        // Null before the first load, when there is no earlier ad to release.
        if (activity.adOptions != null) {
            activity.adOptions.a();
        }

        activity.adOptions = nativeAd;
    }
}
