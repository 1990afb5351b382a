/*
 * Swaps the current dialog for a thank-you dialog when clicked. It dismisses the first dialog,
 * inflates dialog_thank_you and plays an animated image with Glide. It shows the secondary native
 * ad if SecondAdSlotListener has stored one and tints the card with the theme color. Its button
 * then closes both the new dialog and the activity.
 */
package app.folder.actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renbetix.videoplayer.activity.Folderlistactivity;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class ThankYouDialogClickListener implements View.OnClickListener {

    public final Folderlistactivity activity;
    public final AlertDialog dialog;

    public ThankYouDialogClickListener(Folderlistactivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The first dialog closes before the new one is built, so the two never show together.
        dialog.dismiss();

        Folderlistactivity activity = this.activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_thank_you, null);
        builder.setView(dialogView);
        final AlertDialog thankYouDialog = builder.create();
        // A transparent window background removes the default dialog backdrop, so only the
        // inflated layout is drawn.
        thankYouDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button btnAdd = (Button) dialogView.findViewById(R.id.btnAdd);
        ImageView imgGif = (ImageView) dialogView.findViewById(R.id.imgGif);

        // asGif() makes Glide decode the drawable as an animated image rather than a still bitmap.
        Glide.with(activity).asGif().load(R.drawable.thnakyou).into(imgGif);

        FrameLayout flAdPlaceHolder = (FrameLayout) dialogView.findViewById(R.id.flAdPlaceHolder);
        // Until an ad has been stored, the placeholder is GONE and takes no space in the layout.
        if (activity.nativeAdSecondary != null) {
            flAdPlaceHolder.setVisibility(View.VISIBLE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);

            // The ad view is filled before it is attached to the placeholder.
            activity.populateAdView(activity.nativeAdSecondary, adView);

            flAdPlaceHolder.addView(adView);
        } else {
            flAdPlaceHolder.setVisibility(View.GONE);
        }

        CardView card = dialogView.findViewById(R.id.cvAdd);
        // themeIndex picks an entry of the colors array; index 2, for example, picks the third
        // string. An index outside the array throws, and parseColor throws on text it cannot
        // parse.
        String colorString = activity.getResources().getStringArray(R.array.colors)[activity.themeIndex];
        card.setCardBackgroundColor(Color.parseColor(colorString));

        // The button both finishes the activity and dismisses this dialog.
        btnAdd.setOnClickListener(new FinishAndDismissClickListener(activity, thankYouDialog));

        thankYouDialog.show();
    }
}
