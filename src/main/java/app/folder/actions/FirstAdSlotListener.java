/*
 * Stores each delivered native ad in the activity's nativeAd field, after calling a() on the ad it
 * replaces.
 */
package app.folder.actions;

import com.renbetix.videoplayer.activity.Folderlistactivity;

public class FirstAdSlotListener implements d.c.b.c.a.u.k.a_2 {
    public final Folderlistactivity activity;

    public FirstAdSlotListener(Folderlistactivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(d.c.b.c.a.u.k nativeAd) {
        // The field is null on the first delivery, so a() runs only on an ad being replaced.
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }

        activity.nativeAd = nativeAd;
    }
}
