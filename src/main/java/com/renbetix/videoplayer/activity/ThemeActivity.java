/*
 * Screen for choosing the app color. It applies the style that matches the saved theme index,
 * shows every entry of R.array.colors in a three-column grid through ColorAdapter, and tints the
 * action bar and status bar with the saved color. The toolbar's up arrow acts like the back
 * button.
 */
package com.renbetix.videoplayer.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.actions.AdBaseActivity;
import app.ui.adapters.ColorAdapter;
import app.ui.style.AppPreferences;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class ThemeActivity extends AdBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeIndex = AppPreferences.getInstance(this).getThemeIndex();
        // setTheme has to run before setContentView so the inflated layout picks up the style.
        // Indices 0 to 14 map to t1 to t15, so index 4 selects t5. Any other value matches no
        // case, and the activity keeps its default theme.
        switch (themeIndex) {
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
        setContentView(R.layout.theme_activity);
        loadBannerAd();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Both bars use the entry of R.array.colors at the saved index, the same position that
        // picked the style above. For example, index 4 pairs style t5 with the fifth color string.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getStringArray(R.array.colors)[AppPreferences.getInstance(this).getThemeIndex()])));
        String[] names = getResources().getStringArray(R.array.colors);

        ColorAdapter adapter = new ColorAdapter(this, names);
        RecyclerView rec = findViewById(R.id.rec);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip relayout of the list itself.
        rec.setHasFixedSize(true);
        rec.setLayoutManager(new GridLayoutManager(this, 3));
        rec.setAdapter(adapter);
        Window window1 = this.getWindow();
        // The status bar color is only drawn while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window1.setStatusBarColor(Color.parseColor(getResources().getStringArray(R.array.colors)[AppPreferences.getInstance(this).getThemeIndex()]));


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
