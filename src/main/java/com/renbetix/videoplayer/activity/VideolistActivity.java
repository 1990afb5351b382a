/*
 * Shows the videos of one folder, named by the "id" intent extra, in a RecyclerView as either a
 * vertical list or a two-column grid, with a toolbar and status bar coloured for the current
 * theme. Videos are loaded through VideoLister using the sort code kept under "sort_order" in the
 * shared preferences. setupLayout rebuilds adapter and layout manager around the current videoList
 * whenever the sort or view mode changes. The toolbar menu offers search, which feeds each query
 * to the adapter's filter, a list/grid toggle written to "view_type", and eight sort choices whose
 * checked item mirrors the stored code. openPlayer hands the whole list and a start index to
 * VideoPlayerActivity, onPause and onResume together call loadInterstitial after the activity
 * returns, and a changed theme recreates it.
 */
package com.renbetix.videoplayer.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.folder.actions.AdBaseActivity;
import app.ui.adapters.VideoListAdapter;
import app.ui.style.AppPreferences;
import app.media.library.VideoItem;
import app.media.library.VideoLister;

import java.io.Serializable;
import java.util.List;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class VideolistActivity extends AdBaseActivity {
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public VideoLister repository;
    public SearchView searchView;
    /**
     * Current videos in the stored sort order; replaced by sortVideos and handed to each new
     * adapter that setupLayout builds.
     */
    public List<VideoItem> videoList;
    public AppPreferences settings;
    /**
     * Set in onPause and cleared in onResume after one loadInterstitial call, so the first resume
     * after onCreate, with the flag still false, makes no call.
     */
    public boolean needsReload = false;
    /**
     * Theme index read in onCreate; onResume compares it with the stored one to decide on
     * recreating, and it also indexes the colors array for toolbar and status bar.
     */
    public int themeIndex;
    /**
     * Folder whose videos are listed, taken from the "id" extra and passed to every listVideos
     * call.
     */
    public String folderId;

    /**
     * Each call builds a new adapter over videoList and a new layout manager: t true gives a
     * vertical LinearLayoutManager, false a two-column grid.
     */
    public final void setupLayout(Boolean t){
        recyclerView = findViewById(R.id.rec);
        LinearLayoutManager mLayoutManager;
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again when items change.
        recyclerView.setHasFixedSize(true);
        if (t){
            adapter = new VideoListAdapter(this, videoList,true,themeIndex);
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        }else {
            adapter = new VideoListAdapter(this, videoList,false,themeIndex);
            mLayoutManager = new GridLayoutManager(this, 2);
            // Span size comes from the adapter for each position
            ((GridLayoutManager)mLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In the two-column grid, view type 1 takes one column and type 2 spans both,
                    // e.g. two type-1 items share a row while a type-2 item fills one alone; other
                    // types return -1.
                    switch(adapter.getItemViewType(position)){
                        case 1:return 1;
                        case 2:return 2;
                        default:return -1;
                    }
                }
            });
        }
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Commits the sort code first, so a later onCreateOptionsMenu checks the matching item, then
     * reloads the folder in that order and rebuilds the view in the current list/grid mode;
     * choosing faz, for example, calls sortVideos(4).
     */
    public final void sortVideos(int sortType){
        settings.prefs.edit().putInt("sort_order",sortType).commit();
        videoList = repository.listVideos(folderId,sortType);
        setupLayout(settings.isListViewType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated views take its attributes;
        // indices 0 to 14 each pick one of fifteen styles, and any other value keeps the
        // activity's default theme.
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
            default:
                break;
        }
        setContentView(R.layout.videolist_activity);
        loadBannerAd();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        Toolbar musicToolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(musicToolbar);
        AppPreferences.applyToolbarFont(musicToolbar, this);
        // Kept for onResume's comparison and used as the index into the colors array, so that
        // array needs an entry for every theme index in use.
        themeIndex = AppPreferences.getInstance(this).getThemeIndex();
        // The colour comes from the colors string array at the theme index and goes through
        // Color.parseColor, so each entry must be a colour string it accepts, such as #RRGGBB.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex])));
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        settings = AppPreferences.getInstance(getApplicationContext());
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        // Pull-to-refresh is turned off; the list is loaded here and reloaded only by sortVideos.
        swipeRefreshLayout.setEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        folderId = getIntent().getStringExtra("id");
        repository = new VideoLister(getApplicationContext());
        // Sort code 0 is used when none has been saved yet.
        videoList = repository.listVideos(folderId,settings.prefs.getInt("sort_order",0));
        setupLayout(settings.isListViewType());
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(getResources().getStringArray(R.array.colors)[themeIndex]));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folder_toolbar, menu);
        // The item at index 2 holds a submenu whose entries also get the font, while every other
        // top-level item is styled alone, so reordering folder_toolbar changes which item is
        // treated this way.
        for(int i = 0;i<menu.size();i++) {
            if (i==2) {
                AppPreferences.applyMenuFont(menu.getItem(i), this);
                SubMenu subMenu = menu.getItem(i).getSubMenu();
                for (int i2 = 0; i2 < subMenu.size(); i2++)
                    AppPreferences.applyMenuFont(subMenu.getItem(i2), this);
            }else {
                AppPreferences.applyMenuFont(menu.getItem(i), this);
            }
        }
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Reaches into the SearchView's own text field and close button by their appcompat ids to
        // make the text, hint and close icon white.
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        ImageView closeButtonImage = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButtonImage.setColorFilter(Color.WHITE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lifts the SearchView's default width cap so the expanded field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
        // Both submit and every text change pass the text to the adapter's filter; returning false
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        // The icon shows the mode a tap switches to: grid while in list mode, list while in grid
        // mode.
        menu.findItem(R.id.toggle).setIcon(settings.isListViewType() ? R.drawable.grid : R.drawable.list);
        MenuItem sortitem = null;
        // Checks the item matching the stored code, e.g. code 6 checks slf; this code-to-item
        // order must match the sortVideos arguments in onOptionsItemSelected.
        switch (settings.prefs.getInt("sort_order",0)){
            case 0:sortitem=menu.findItem(R.id.dnf);break;
            case 1:sortitem=menu.findItem(R.id.dof);break;
            case 2:sortitem=menu.findItem(R.id.dulf);break;
            case 3:sortitem=menu.findItem(R.id.dusf);break;
            case 4:sortitem=menu.findItem(R.id.faz);break;
            case 5:sortitem=menu.findItem(R.id.fza);break;
            case 6:sortitem=menu.findItem(R.id.slf);break;
            case 7:sortitem=menu.findItem(R.id.ssf);break;
        }
        sortitem.setChecked(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.toggle:
                SharedPreferences.Editor editor;
                // Flips the mode: the layout is rebuilt in the other mode, the icon swapped to
                // match, and the new mode committed under view_type.
                if(settings.isListViewType()){
                    setupLayout(false);
                    item.setIcon(R.drawable.list);
                    editor = settings.prefs.edit().putBoolean("view_type", false);
                }
                else{
                    setupLayout(true);
                    item.setIcon(R.drawable.grid);
                    editor = settings.prefs.edit().putBoolean("view_type", true);
                }
                editor.commit();
                break;
            case R.id.search:
                return true;
            case R.id.dnf:
                // A sort item that is already checked does nothing; otherwise it is checked and
                // the folder re-sorted, with codes 0 to 7 following the same item order as
                // onCreateOptionsMenu.
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(0);
                }
                break;
            case R.id.dof:
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(1);
                }
                break;
            case R.id.dulf:
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(2);
                }
                break;
            case R.id.dusf:
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(3);
                }
                break;
            case R.id.faz:
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(4);
                }
                break;
            case R.id.fza:
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(5);
                }
                break;
            case R.id.slf:
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(6);
                }
                break;
            case R.id.ssf:
                if(!item.isChecked()) {
                    item.setChecked(true);
                    sortVideos(7);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A theme chosen elsewhere while this activity was in the background makes it recreate, so
        // onCreate applies the new style and colours.
        if (themeIndex != AppPreferences.getInstance(this).getThemeIndex()) {
            recreate();
        }
        if (needsReload) {
            loadInterstitial(false);
            needsReload = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        needsReload = true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sends the whole list plus the tapped index to the player; the cast needs a serializable
     * list, and any exception while building or starting the intent is only printed.
     */
    public void openPlayer(List<VideoItem> mvideoItems,int Position){
        try {
            //Go to the VideoPlayerActivity
            Intent intent = new Intent();
            intent.setClass(VideolistActivity.this, VideoPlayerActivity.class);
            //Send all the video items to the intent
            intent.putExtra("list", (Serializable) mvideoItems);
            intent.putExtra("position",Position);
            startWithAd(intent,111,false,false);
        }
        catch (Exception ex) {

            ex.printStackTrace();
        }
    }
}
