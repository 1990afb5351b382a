/*
 * Home screen that colors its five round buttons and the status bar from the saved theme index and
 * sends button taps to the folder list, a share sheet, the store page or a policy page. onCreate
 * records the index it painted with. onResume compares that index with the stored preference and
 * recreates the activity when they differ, so a color chosen on another screen shows on return.
 * onResume also asks for storage read access and assembles a native ad loader. Only on a resume
 * that follows onPause does it request an interstitial and clear the flag.
 */
package com.renbetix.videoplayer.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import at.markushi.ui.CircleButton;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import d.c.b.c.a.d_2;
import d.c.b.c.a.t.c_2;
import d.c.b.c.a.u.k;
import d.c.b.c.b.k.e_2;
import d.c.b.c.e.a.bj2;
import d.c.b.c.e.a.bk2;
import d.c.b.c.e.a.ek2;
import d.c.b.c.e.a.f5;
import d.c.b.c.e.a.na;
import d.c.b.c.e.a.sk2;
import d.c.b.c.e.a.vj2;
import app.video.player.actions.NativeAdListener;
import app.folder.actions.MainAdListener;
import app.folder.actions.AdBaseActivity;
import app.ui.style.AppPreferences;

import java.util.List;
import java.util.Objects;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class MainActivity extends AdBaseActivity {
    /**
     * Must stay a valid index into R.array.colors, because every color lookup in onCreate indexes
     * that array with it.
     */
    public int themeIndex;
    /**
     * Set by onPause and cleared in onResume, so the first resume after creation never requests an
     * interstitial.
     */
    public boolean wasPaused = false;
    public FrameLayout adPlaceHolder;
    public k adOptions;



    public void onPlayVideo(View view) {
        startWithAd(new Intent(this, Folderlistactivity.class),111, true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission result is not acted on: onPermissionsChecked ignores the report, and when
        // a rationale is due the request simply proceeds. onSameThread delivers these callbacks on
        // the calling thread.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {token.continuePermissionRequest();}
                }).onSameThread().check();

        // recreate() only schedules the restart, so the rest of onResume still runs on this
        // instance before onCreate repaints with the new index.
        if (themeIndex != AppPreferences.getInstance(this).getThemeIndex())
         recreate();

        // Instantiate the builder and set options on it
        Objects.requireNonNull(this, "context cannot be null");
        vj2 clientFactory = ek2.j.b;
        na adapterFactory = new na();
        Objects.requireNonNull(clientFactory);
        // Each builder step sits in its own try block, so a RemoteException while attaching
        // NativeAdListener or MainAdListener is passed with a message to e_2 and the next step
        // still runs.
        sk2 adLoaderBuilder = (sk2) new bk2(clientFactory, this, "YOUR_NATIVE_AD_UNIT_ID", adapterFactory).b(this, false);
        try {
            adLoaderBuilder.e6(new f5(new NativeAdListener(this)));
        } catch (RemoteException e) {
            e_2.X1("Failed to add google native ad listener", e);
        }
        try {
            adLoaderBuilder.z5(new bj2(new MainAdListener(this)));
        } catch (RemoteException e) {
            e_2.X1("Failed to set AdListener.", e);
        }
        d_2 adLoader = null;
        try {
            adLoader = new d_2(this, adLoaderBuilder.o6());
            adLoader.b(new c_2.a_2().a());
        } catch (RemoteException e) {
            e_2.S1("Failed to build AdLoader.", e);
        }

        if (wasPaused) {
            loadInterstitial(false);
            wasPaused = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        themeIndex = AppPreferences.getInstance(this).getThemeIndex();
        adPlaceHolder = (FrameLayout) findViewById(R.id.flAdPlaceHolder);
        CircleButton play = findViewById(R.id.imgPlay);
        CircleButton addAds = findViewById(R.id.imgpp);
        CircleButton rate = findViewById(R.id.imgRating);
        CircleButton share = findViewById(R.id.imgShare);
        CircleButton videoAds = findViewById(R.id.imgVideoAd);
        // Every tinted view parses the same entry. For example, with themeIndex 2 all five buttons
        // and the status bar get the third color string. Color.parseColor throws
        // IllegalArgumentException if that entry is not a color it understands.
        play.setColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));
        videoAds.setColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));
        addAds.setColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));
        rate.setColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));
        share.setColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));


        Window window1 = this.getWindow();
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window1.setStatusBarColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));

    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    public void videoAds(View v) {
    }

    public void onShare(View view) {
        Intent sendIntent = new Intent();sendIntent.setAction(Intent.ACTION_SEND);
        // The text ends with this app's package name, so the link points at the listing of the
        // build that is running.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download this Awesome Video Player App on Play Store at: https://play.google.com/store/apps/details?id="+getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void onRating(View view) {
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this URI.
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    public void privacyPolicy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://privacy-policy.example/")));
    }
}
