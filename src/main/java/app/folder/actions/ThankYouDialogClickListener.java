package app.folder.actions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renbetix.videoplayer.activity.Folderlistactivity;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class ThankYouDialogClickListener implements View.OnClickListener {

    public final Folderlistactivity activity;
    public final b.b.c.d_2 dialog;

    public ThankYouDialogClickListener(Folderlistactivity activity, b.b.c.d_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The first dialog is dismissed before the thank-you dialog is built, so they never show
        // together.
        dialog.dismiss();

        Folderlistactivity activity = this.activity;
        final b.b.c.d_2.a_2 builder = new b.b.c.d_2.a_2(activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_thank_you, null);
        builder.d(dialogView);
        final b.b.c.d_2 thankYouDialog = builder.a();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        thankYouDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button btnAdd = (Button) dialogView.findViewById(R.id.btnAdd);
        ImageView imgGif = (ImageView) dialogView.findViewById(R.id.imgGif);

        // Load the GIF with a signature keyed on the app version and the night mode
        d.b.a.h requestManager = d.b.a.b_2.b(activity).g.c(activity);
        d.b.a.g_2 requestBuilder = requestManager.i(d.b.a.l.w.g.c_2.class).b(d.b.a.h.n);
        requestBuilder.G = R.drawable.thnakyou;
        requestBuilder.J = true;
        Context context = requestBuilder.B;
        int signatureDefault = d.b.a.q.a_2.d_5;
        ConcurrentMap<String, d.b.a.l.m> signatureCache = d.b.a.q.b_2.a;
        String packageName = context.getPackageName();
        // Signatures are cached per package name in a shared map, so the package lookup runs only
        // once per process.
        d.b.a.l.m versionSignature = d.b.a.q.b_2.a.get(packageName);
        if (versionSignature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        d.a.a.a.a_2.o("Cannot resolve info for").append(context.getPackageName()).toString(), e);
                packageInfo = null;
            }
            // Without package info, a random UUID becomes the key; it stays fixed once cached in
            // this process but differs after a restart.
            String versionKey = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            d.b.a.q.d_2 newSignature = new d.b.a.q.d_2(versionKey);
            // putIfAbsent keeps whichever signature was stored first if two threads race; a null
            // result means ours was stored.
            versionSignature = d.b.a.q.b_2.a.putIfAbsent(packageName, newSignature);
            if (versionSignature == null) {
                versionSignature = newSignature;
            }
        }
        // Masking uiMode with 0x30 keeps only the night bits, e.g. 0x20 for night and 0x10 for
        // day, so the image is not reused across a mode change.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        d.b.a.q.a_2 signature = new d.b.a.q.a_2(nightMode, versionSignature);
        requestBuilder.b((d.b.a.p.e_2) new d.b.a.p.e_2().l(signature)).u(imgGif);

        FrameLayout flAdPlaceHolder = (FrameLayout) dialogView.findViewById(R.id.flAdPlaceHolder);
        // The ad slot is shown only when a secondary ad has loaded; otherwise GONE leaves no empty
        // gap.
        if (activity.nativeAdSecondary != null) {
            flAdPlaceHolder.setVisibility(View.VISIBLE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);

            activity.populateAdView(activity.nativeAdSecondary, adView);

            flAdPlaceHolder.addView(adView);
        } else {
            flAdPlaceHolder.setVisibility(View.GONE);
        }

        CardView card = dialogView.findViewById(R.id.cvAdd);
        // themeIndex must be within the colors array, and the entry must be a colour string
        // Color.parseColor accepts, or this throws.
        String colorString = activity.getResources().getStringArray(R.array.colors)[activity.themeIndex];
        card.setCardBackgroundColor(Color.parseColor(colorString));

        // The button finishes the activity and closes this dialog.
        btnAdd.setOnClickListener(new FinishAndDismissClickListener(activity, thankYouDialog));

        thankYouDialog.show();
    }
}
