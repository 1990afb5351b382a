/*
 * Lists the device's videos grouped by MediaStore bucket in a two-column grid, styles the screen
 * from the saved theme index, and starts two native ad loads. onCreate applies the theme before
 * inflating the layout, reads themeIndex, sets up the toolbar and swipe refresh, then calls
 * loadFolders and builds two ad loaders whose listeners are separate classes that receive this
 * activity. loadFolders replaces the folders list, which openFolder indexes by position to launch
 * the video list with the bucket id and name. onPause sets refreshPending and onResume consumes it
 * to call loadInterstitial(false); onResume also recreates the activity when the stored theme
 * index differs from the captured one. Back press shows an exit dialog that embeds nativeAd
 * through populateAdView when that field is non-null.
 */
package com.renbetix.videoplayer.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.c.b.c.a.s;
import d.c.b.c.a.u.k;
import d.c.b.c.e.a.bj2;
import d.c.b.c.e.a.bk2;
import d.c.b.c.e.a.ek2;
import d.c.b.c.e.a.f5;
import d.c.b.c.e.a.l2;
import d.c.b.c.e.a.na;
import d.c.b.c.e.a.sk2;
import d.c.b.c.e.a.vj2;
import d.c.b.c.e.a.x4;
import app.folder.actions.AdBaseActivity;
import app.folder.actions.FirstAdSlotListener;
import app.folder.actions.FirstAdLoadCallback;
import app.folder.actions.SecondAdSlotListener;
import app.folder.actions.SecondAdLoadCallback;
import app.folder.actions.ThankYouDialogClickListener;
import app.folder.actions.DismissDialogClickListener;
import app.folder.actions.FolderRefreshListener;
import app.ui.adapters.FolderAdapter;
import app.media.library.MediaFolder;
import app.ui.style.AppPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class Folderlistactivity extends AdBaseActivity {
    /**
     * Receives a new layout manager and adapter on each loadFolders call.
     */
    public RecyclerView folderList;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Index into R.array.colors for every themed color on this screen, captured once in onCreate;
     * onResume compares it with the stored preference to decide whether to recreate.
     */
    public int themeIndex;
    /**
     * Read only in onBackPressed, where null means the dialog shows no ad.
     */
    public k nativeAd;
    public k nativeAdSecondary;
    /**
     * Replaced wholesale by loadFolders; openFolder reads entries by position from it.
     */
    public List<MediaFolder> folders = new ArrayList<>();
    /**
     * Set on every pause and cleared in onResume after requesting an interstitial, so each pause
     * leads to at most one loadInterstitial call.
     */
    public boolean refreshPending = false;

    /**
     * Registers each asset view of the inflated ad layout, tints the label, button and rating
     * stars with the theme color, then fills or hides each asset by whether its getter returns
     * null. setNativeAd runs only after every view has been registered and filled.
     */
    public final void populateAdView(k ad, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        TextView txtAds = adView.findViewById(R.id.txtAds);
        // Color.parseColor throws IllegalArgumentException if the string at themeIndex is not a
        // color, and an index past the array end throws ArrayIndexOutOfBoundsException.
        txtAds.setBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        Button button = (Button) adView.findViewById(R.id.ad_call_to_action);
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex])));
        adView.setCallToActionView(button);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        RatingBar ratingBar = (RatingBar) adView.findViewById(R.id.ad_stars);
        // SRC_ATOP keeps the stars' alpha shape and replaces their color with the theme color.
        ratingBar.getProgressDrawable().setColorFilter(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]), PorterDuff.Mode.SRC_ATOP);
        adView.setStarRatingView(ratingBar);
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.e());

        // These assets may be missing, so check before trying to display them.
        if (ad.c() == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so the remaining assets do not
            // shift; body, call to action, price, store, rating and advertiser all follow this
            // rule.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.c());
        }

        if (ad.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.d());
        }

        // The icon is read through a cast to x4, using field c for the null test and c.b as the
        // drawable.
        if (((x4) ad).c == null) {
            // Unlike the other assets, a missing icon uses GONE, so the layout collapses its
            // space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((x4) ad).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.g());
        }

        if (ad.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.i());
        }

        if (ad.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the populated view with this native ad.
        adView.setNativeAd(ad);

        // Get the video controller for the ad.
        d.c.b.c.a.r vc = ad.j();

        // Only ads with a video asset get lifecycle callbacks.
        if (vc.a()) {
            vc.b(new d.c.b.c.a.r.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }

    /**
     * Works in two query passes: the first collects distinct bucket ids in first-seen order, the
     * second queries each bucket's videos newest first to build one MediaFolder per bucket. For
     * example, rows in buckets A, A, B, A, B give the id list [A, B]; A's query then returns 3
     * rows, so A's videoCount is "3" and its thumbnail is the path of A's most recently modified
     * video. All queries run on the calling thread, one extra query per bucket.
     */
    public final void loadFolders() {
        folders.clear();
        DisplayMetrics metrics = new DisplayMetrics();


        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);


        Cursor cur;
        final Context ctx = getApplicationContext();
        ContentResolver contentResolver = ctx.getContentResolver();
        Uri videouri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;


        String projection[] = {
                MediaStore.Video.Media.BUCKET_ID};
        cur = contentResolver.query(videouri, projection, null, null, null);
        LinkedHashSet<String> lhs = new LinkedHashSet<>();
        // The LinkedHashSet drops repeated ids while keeping the position of each id's first
        // occurrence.
        while (cur.moveToNext())
            lhs.add(cur.getString(0));
        cur.close();
        ArrayList<String> list = new ArrayList<>(lhs);
        String projection2[] = {
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_ID


        };
        ArrayList<MediaFolder> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            Cursor cur2;

            String bucket_id = list.get(i);

            String where = MediaStore.Video.Media.BUCKET_ID + " =?";
            // Sorting by DATE_MODIFIED descending puts the newest video in the first row, which
            // supplies the thumbnail path below.
            cur2 = contentResolver.query(videouri, projection2, where, new String[]{bucket_id}, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            // A bucket whose query returns no rows adds nothing, so tempList can be shorter than
            // the id list.
            if (cur2.moveToNext()) {

                MediaFolder f = new MediaFolder();
                // Columns follow projection2; the thumbnail is the newest video's data path.
                f.bucketName = cur2.getString(0);
                f.thumbnailPath = cur2.getString(1);
                f.bucketId = cur2.getString(2);
                // The row count of this bucket's query, stored as a string.
                f.videoCount = cur2.getCount() + "";
                tempList.add(f);
            }
            cur2.close();
        }

        // folders and the adapter share this same list instance.
        folders = tempList;
        FolderAdapter adapter = new FolderAdapter(this, tempList, themeIndex);
        // Two columns; the span lookup below decides how many each item takes.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A view type of 1 fills one of the two columns and a type of 2 spans the whole
                // row.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                }
                return -1;
            }
        });
        folderList.setLayoutManager(manager);
        // Declares that adapter content changes do not change the RecyclerView's own size, which
        // lets it skip full layout requests on item updates.
        folderList.setHasFixedSize(true);
        folderList.setAdapter(adapter);
    }

    /**
     * Shows an exit dialog instead of leaving directly; setCancelable(false) means back presses
     * and outside taps do not dismiss it, so only the two buttons, whose listeners receive the
     * dialog, can close it.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_exit, null);
        builder.setView(dialogLayout);

        builder.setCancelable(false);
        AlertDialog dlg = builder.create();
        // A transparent background (color 0) lets the inflated layout's own shape show without the
        // default dialog frame.
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button btnAdd = dialogLayout.findViewById(R.id.btnAdd);
        Button btnCancel = dialogLayout.findViewById(R.id.btnCancel);
        FrameLayout placeHolder = dialogLayout.findViewById(R.id.flAdPlaceHolder);
        if (nativeAd != null) {
            placeHolder.setVisibility(View.VISIBLE);
            // Inflated with no parent and then added to the placeholder, which becomes visible
            // only on this branch.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            populateAdView(nativeAd, adView);
            placeHolder.addView(adView);
        } else {
            // GONE collapses the ad area entirely when there is no ad to show.
            placeHolder.setVisibility(View.GONE);
        }
        CardView cvAdd = dialogLayout.findViewById(R.id.cvAdd);
        CardView cvCancel = dialogLayout.findViewById(R.id.cvCancel);
        TextView txtTitle = dialogLayout.findViewById(R.id.txtTitle);
        txtTitle.setBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));
        cvAdd.setCardBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));
        cvCancel.setCardBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));

        btnAdd.setOnClickListener(new ThankYouDialogClickListener(this, dlg));
        btnCancel.setOnClickListener(new DismissDialogClickListener(this, dlg));
        dlg.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentView so the layout inflates with the chosen style;
        // stored values 0 to 14 map to t1 to t15, and any other value leaves the current theme in
        // place.
        switch (AppPreferences.getInstance(this).getThemeIndex()) {
            case 0:
                setTheme(R.style.t1);
                break;
            case 1:
                setTheme(R.style.t2);
                break;
            case 2:
                setTheme(R.style.t3);
                break;
            case 3:
                setTheme(R.style.t4);
                break;
            case 4:
                setTheme(R.style.t5);
                break;
            case 5:
                setTheme(R.style.t6);
                break;
            case 6:
                setTheme(R.style.t7);
                break;
            case 7:
                setTheme(R.style.t8);
                break;
            case 8:
                setTheme(R.style.t9);
                break;
            case 9:
                setTheme(R.style.t10);
                break;
            case 10:
                setTheme(R.style.t11);
                break;
            case 11:
                setTheme(R.style.t12);
                break;
            case 12:
                setTheme(R.style.t13);
                break;
            case 13:
                setTheme(R.style.t14);
                break;
            case 14:
                setTheme(R.style.t15);
                break;
        }

        setContentView(R.layout.activity_main2);
        loadBannerAd();
        folderList = findViewById(R.id.rec);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.video_folders));

        // The same stored index both selects the theme above and indexes the color array for the
        // toolbar, status bar, ads and dialog.
        themeIndex = AppPreferences.getInstance(this).getThemeIndex();


        AppPreferences.applyToolbarFont(toolbar, this);
        // requireNonNull throws if there is no action bar, which setSupportActionBar just above
        // provides.
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex])));

        refreshLayout = findViewById(R.id.swipeToRefresh);
        refreshLayout.setOnRefreshListener(new FolderRefreshListener(this));

        // Must come after folderList is assigned and themeIndex is read, because loadFolders sets
        // the layout on folderList and hands themeIndex to the adapter.
        loadFolders();

        Objects.requireNonNull(this, "context cannot be null");
        // Builds the first ad loader; each configuration step below sits in its own try, so a
        // RemoteException in one step is logged and the later steps still run.
        vj2 clientFactory = ek2.j.b;
        na adapterFactory = new na();
        Objects.requireNonNull(clientFactory);
        sk2 adLoader = (sk2) new bk2(clientFactory, this, "YOUR_NATIVE_AD_UNIT_ID", adapterFactory).b(this, false);

        try {
            adLoader.e6(new f5(new FirstAdSlotListener(this)));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.X1("Failed to add google native ad listener", e);
        }

        try {
            s.a_2 builder = new s.a_2();
            builder.a = false;
            s videoOptions = new s(builder, null);
            d.c.b.c.a.u.d_2.a_2 optionsBuilder = new d.c.b.c.a.u.d_2.a_2();
            optionsBuilder.d = videoOptions;
            adLoader.n3(new l2(optionsBuilder.a()));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.X1("Failed to specify native ad options", e);
        }
        try {
            adLoader.z5(new bj2(new FirstAdLoadCallback(Folderlistactivity.this)));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.X1("Failed to set AdListener.", e);
        }

        // Stays null if o6 throws, and then no request is made for the first slot.
        d.c.b.c.a.d_2 firstAdLoader = null;
        try {
            firstAdLoader = new d.c.b.c.a.d_2(this, adLoader.o6());
            // Starts the request for the first slot; its results go to FirstAdSlotListener and
            // FirstAdLoadCallback registered above.
            firstAdLoader.b(new d.c.b.c.a.t.c_2.a_2().a());
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.S1("Failed to build AdLoader.", e);
        }

        // Repeats the same sequence for a second, independent loader that reports to
        // SecondAdSlotListener and SecondAdLoadCallback instead.
        Objects.requireNonNull(this, "context cannot be null");
        clientFactory = ek2.j.b;
        adapterFactory = new na();
        Objects.requireNonNull(clientFactory);
        adLoader = (sk2) new bk2(clientFactory, this, "YOUR_NATIVE_AD_UNIT_ID", adapterFactory).b(this, false);

        try {
            adLoader.e6(new f5(new SecondAdSlotListener(this)));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.X1("Failed to add google native ad listener", e);
        }

        try {
            s.a_2 builder = new s.a_2();
            builder.a = false;
            s videoOptions = new s(builder, null);
            d.c.b.c.a.u.d_2.a_2 optionsBuilder = new d.c.b.c.a.u.d_2.a_2();
            optionsBuilder.d = videoOptions;
            adLoader.n3(new l2(optionsBuilder.a()));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.X1("Failed to specify native ad options", e);
        }
        try {
            adLoader.z5(new bj2(new SecondAdLoadCallback(this)));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.X1("Failed to set AdListener.", e);
        }

        d.c.b.c.a.d_2 secondAdLoader = null;
        try {
            secondAdLoader = new d.c.b.c.a.d_2(this, adLoader.o6());
            secondAdLoader.b(new d.c.b.c.a.t.c_2.a_2().a());
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.S1("Failed to build AdLoader.", e);
        }

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));

    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, if themeIndex was captured as 2 and the theme screen stored 5, the mismatch
        // triggers recreate, which runs onCreate again and applies the new style.
        if (themeIndex != AppPreferences.getInstance(this).getThemeIndex()) {
            recreate();
        }
        // True only after onPause, so the first resume after creation requests no interstitial.
        if (refreshPending) {
            loadInterstitial(false);
            refreshPending = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_toolbar, menu);
        // Applies the font to each top-level menu item; items inside submenus are not visited by
        // this loop.
        for (int i = 0; i < menu.size(); i++) {
            AppPreferences.applyMenuFont(menu.getItem(i), this);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The theme item opens ThemeActivity through startWithAd with request code 111; the super
        // call below still runs for every item, including this one.
        if (item.getItemId() == R.id.theme) {
            startWithAd(new Intent(this, ThemeActivity.class), 111, false, false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the activity left the foreground, so the next onResume requests an
        // interstitial.
        refreshPending = true;
    }

    /**
     * position indexes folders directly, so a value outside the list throws
     * IndexOutOfBoundsException; the extras "id" and "name" carry the bucket id and display name
     * to VideolistActivity.
     */
    public void openFolder(int position) {
        Intent intent = new Intent(this, VideolistActivity.class);
        intent.putExtra("id", folders.get(position).bucketId);
        intent.putExtra("name", folders.get(position).bucketName);
        startWithAd(intent, 111, false, false);
    }
}
