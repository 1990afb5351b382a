/*
 * Fills a native ad row of VideoListAdapter when an ad object reaches d. It takes the holder's
 * itemView as a UnifiedNativeAdView, colours the ad label and the call-to-action button from
 * R.array.colors at the adapter's colorIndex, and registers the headline, body, button and icon
 * views. It then copies the ad's texts and icon into them, hides what is missing, and passes the
 * ad to setNativeAd as the last step. The holder is the one captured when VideoListAdapter bound
 * the row.
 */
package app.ui.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.c.b.c.e.a.x4;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

/**
 * VideoAdLoader.run hands this to the ad builder, which calls d with the loaded ad.
 */
public class VideoAdBinder implements d.c.b.c.a.u.k.a_2 {

    public final VideoAdLoader loader;

    public VideoAdBinder(VideoAdLoader loader) {
        this.loader = loader;
    }

    /**
     * The cast needs the root of folder_native, which VideoListAdapter also uses for its ad rows,
     * to be a UnifiedNativeAdView. colorIndex must be in range for R.array.colors.
     */
    @Override
    public void d(d.c.b.c.a.u.k unifiedNativeAd) {
        ((TextView) ((UnifiedNativeAdView) this.loader.task.holder.itemView).findViewById(R.id.ad)).setBackgroundColor(Color.parseColor(this.loader.task.adapter.context.getResources().getStringArray(R.array.colors)[this.loader.task.adapter.colorIndex]));
        ((UnifiedNativeAdView) this.loader.task.holder.itemView).setHeadlineView(((UnifiedNativeAdView) this.loader.task.holder.itemView).findViewById(R.id.headline));
        ((UnifiedNativeAdView) this.loader.task.holder.itemView).setBodyView(((UnifiedNativeAdView) this.loader.task.holder.itemView).findViewById(R.id.body));

        // The button gets the label's colour as a tint before it is registered as the
        // call-to-action view.
        Button button = ((UnifiedNativeAdView) this.loader.task.holder.itemView).findViewById(R.id.cta);
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.loader.task.adapter.context.getResources().getStringArray(R.array.colors)[this.loader.task.adapter.colorIndex])));
        ((UnifiedNativeAdView) this.loader.task.holder.itemView).setCallToActionView(button);
        ((UnifiedNativeAdView) this.loader.task.holder.itemView).setIconView(((UnifiedNativeAdView) this.loader.task.holder.itemView).findViewById(R.id.icon));

        ((TextView) ((UnifiedNativeAdView) this.loader.task.holder.itemView).getHeadlineView()).setText(unifiedNativeAd.e());

        // The body takes the text from c(). When that is null the body turns INVISIBLE and keeps
        // its space in the layout.
        if (unifiedNativeAd.c() == null) {
            ((UnifiedNativeAdView) this.loader.task.holder.itemView).getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((UnifiedNativeAdView) this.loader.task.holder.itemView).getBodyView().setVisibility(View.VISIBLE);
            ((TextView) ((UnifiedNativeAdView) this.loader.task.holder.itemView).getBodyView()).setText(unifiedNativeAd.c());
        }

        // The button takes the text from d() and follows the same null rule as the body.
        if (unifiedNativeAd.d() == null) {
            ((UnifiedNativeAdView) this.loader.task.holder.itemView).getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((UnifiedNativeAdView) this.loader.task.holder.itemView).getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) ((UnifiedNativeAdView) this.loader.task.holder.itemView).getCallToActionView()).setText(unifiedNativeAd.d());
        }

        // A null c field on the ad hides the icon with GONE, so it takes no space. Otherwise the
        // icon shows the drawable held in c.b. The ad object must be an x4.
        if (((x4) unifiedNativeAd).c == null) {
            ((UnifiedNativeAdView) this.loader.task.holder.itemView).getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) ((UnifiedNativeAdView) this.loader.task.holder.itemView).getIconView()).setImageDrawable(
                    ((x4) unifiedNativeAd).c.b);
            ((UnifiedNativeAdView) this.loader.task.holder.itemView).getIconView().setVisibility(View.VISIBLE);
        }

        ((UnifiedNativeAdView) this.loader.task.holder.itemView).setNativeAd(unifiedNativeAd);

    }
}
