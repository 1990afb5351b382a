/*
 * Stores each delivered native ad in nativeAdSecondary, after calling a() on the one it replaces.
 * ThankYouDialogClickListener reads this field.
 */
package app.folder.actions;

import com.renbetix.videoplayer.activity.Folderlistactivity;

public class SecondAdSlotListener implements d.c.b.c.a.u.k.a_2 {
    public final Folderlistactivity activity;

    public SecondAdSlotListener(Folderlistactivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(d.c.b.c.a.u.k nativeAd) {
        if (activity.nativeAdSecondary != null) {
            activity.nativeAdSecondary.a();
        }

        activity.nativeAdSecondary = nativeAd;
    }
}
