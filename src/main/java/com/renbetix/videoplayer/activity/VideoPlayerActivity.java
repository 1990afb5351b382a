/*
 * Full-screen video player built on ExoPlayer. onCreate reads the launching intent, which holds
 * either a serialized VideoItem list with a start index and a millisecond offset or a single data
 * URI, and turns it into one media source. It then applies the saved brightness and playback
 * speed, starts playback and wires each on-screen control to a listener object that receives this
 * activity. A player listener keeps currentPosition, the title and the playlist sheet in step with
 * the item playing. startFloatingPlayer hands the same three extras to a service and closes the
 * screen; the player is released on back and on destroy.
 */
package com.renbetix.videoplayer.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.folder.actions.ShowPopupListener;
import app.folder.actions.OverlayPermissionListener;
import app.folder.actions.ShareVideoListener;
import app.folder.actions.BrightnessDialogListener;
import app.folder.actions.PlaybackSpeedDialogListener;
import app.folder.actions.LockListener;
import app.folder.actions.ControlsClickListener;
import app.folder.actions.BackPressListener;
import app.folder.actions.OrientationToggleListener;
import app.folder.actions.ResizeModeListener;
import app.folder.actions.AdBaseActivity;
import app.folder.actions.CancelDialogListener;
import app.folder.actions.RepeatToggleListener;
import app.folder.actions.VolumeDialogListener;
import app.folder.actions.OverlayCheckListener;
import app.ui.adapters.PlaylistAdapter;
import app.ui.style.AppPreferences;
import app.video.player.style.PlayerGestureListener;
import app.media.library.VideoItem;

import java.io.Serializable;
import java.util.List;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class VideoPlayerActivity extends AdBaseActivity {
    public SimpleExoPlayer player;
    /**
     * Null when the activity was opened with a plain data URI. Otherwise its order is the player's
     * window order, so an index into it is also a player window index.
     */
    public List<VideoItem> playlist;
    public int initialIndex = 0;
    /**
     * Offset in milliseconds inside the item at currentPosition where playback begins, read from
     * the "current" extra.
     */
    public long startPosition;
    public PlayerView playerView;
    public MediaSource mediaSource;
    public PlaybackParameters playbackParameters;
    public AudioManager audioManager;
    public float playbackSpeed, initialBrightness;
    public WindowManager.LayoutParams windowParams;
    /**
     * Index of the item playing now. It starts from the "position" extra and is updated by the
     * player listener.
     */
    public int currentPosition;
    /**
     * Set once in onCreate from the real display metrics and reused by onConfigurationChanged to
     * size the title.
     */
    public int screenSize;
    public TextView titleView;
    public SeekBar seekBar;
    public TextView speedValueView;
    public TextView speedView;
    public TextView infoView;
    public ImageButton repeatButton;
    public ImageButton popupButton;
    public ImageButton playlistButton;
    public ImageButton brightnessButton;
    public ImageButton volumeButton;
    public ImageButton rotateButton;
    public ImageButton backButton;
    public ImageButton shareButton;
    public ImageButton lockButton;
    public ImageButton unlockButton;
    public ImageButton cropButton;
    public Boolean lockDefault = false;
    /**
     * Starts as lockDefault. While true, back is ignored, and onPause unlocks before leaving.
     */
    public Boolean isLocked = lockDefault;
    public BottomSheetDialog playlistDialog;
    public boolean repeatOne = false;
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.videoplayer);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics includes the system bar areas, so the sizes describe the whole physical
        // display in its current rotation.
        display.getRealMetrics(outMetrics);
        //take float value of last saved brightness
        initialBrightness = AppPreferences.getInstance(this).getLastBrightness();
        // taking volume using audio manager
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // taking playback speed
        playbackSpeed = AppPreferences.getInstance(this).prefs.getFloat("last_speed", 1.0f);
        // taking widget
        playerView = findViewById(R.id.player_view);
        // taking intent
        currentPosition = getIntent().getIntExtra("position", 0);
        // Unchecked cast: the "list" extra must be a Serializable List of VideoItem, or absent
        // when the activity is launched from a URI.
        playlist = (List<VideoItem>) getIntent().getSerializableExtra("list");
        startPosition = getIntent().getLongExtra("current", 0);

        player = new SimpleExoPlayer.Builder(this).build();
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "all.format.video.player.videoplayer.music.free.online.hd"));
        if (playlist != null) {
            MediaSource[] videos = new MediaSource[playlist.size()];
            for (int i = 0; i < playlist.size(); i++) {
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                // Each item gets its own ProgressiveMediaSource with a fresh default error policy.
                // The continue-loading check runs every 1048576 bytes (1 MiB) loaded.
                videos[i] = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                        .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(Uri.parse(playlist.get(i).path)));
            }
            // A single item plays from its own source. Two or more are wrapped in a
            // ConcatenatingMediaSource so that player window i is playlist item i, which seekTo
            // and getCurrentWindowIndex below depend on.
            if (videos.length == 1)
                mediaSource = videos[0];
            else
                mediaSource = new com.google.android.exoplayer2.source.ConcatenatingMediaSource(videos);
        } else {
            // Without a list, the source comes from the intent's data string, so the intent must
            // carry data in this case.
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(Uri.parse(getIntent().getDataString())));
        }
        windowParams = getWindow().getAttributes();
        // The saved brightness applies to this window only. A negative screenBrightness means
        // follow the system setting, and values from 0 to 1 set it directly.
        windowParams.screenBrightness = initialBrightness;
        getWindow().setAttributes(windowParams);
        // Speed is 1.0 when no "last_speed" has been stored.
        playbackParameters = new PlaybackParameters(playbackSpeed);

        //Assign the stored playback parameters to the player
        player.setPlaybackParameters(playbackParameters);
        playerView.setPlayer(player);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

        // The seek runs after prepare and targets a window, then an offset. For example, position
        // 2 with current 15000 starts the third item at 15 seconds.
        player.seekTo(currentPosition, startPosition);
        rotateButton = findViewById(R.id.rotate);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        cropButton = findViewById(R.id.exo_crop);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        brightnessButton = findViewById(R.id.brightness);
        volumeButton = findViewById(R.id.exo_volume);
        speedView = findViewById(R.id.pspeed);
        repeatButton = findViewById(R.id.repeat);
        popupButton = findViewById(R.id.popup);
        playlistButton = findViewById(R.id.playlist);
        playlistDialog = new BottomSheetDialog(this);
        View playlistSheet = getLayoutInflater().inflate(R.layout.playlist_sheet, null);
        RecyclerView playlistRecycler = playlistSheet.findViewById(R.id.r1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The manager is created vertical and then switched, so the playlist sheet scrolls
        // horizontally.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        playlistRecycler.setLayoutManager(linearLayoutManager);
        playlistRecycler.getLayoutManager().scrollToPosition(currentPosition);
        playlistRecycler.setAdapter(new PlaylistAdapter(this, playlist, player));
        playlistDialog.setContentView(playlistSheet);

        // Formats the float followed by X, so 1.5f shows as 1.5X.
        speedView.setText(String.format("%sX", playbackSpeed));
        backButton.setOnClickListener(new BackPressListener(this));
        shareButton.setOnClickListener(new ShareVideoListener(this));
        lockButton.setOnClickListener(new LockListener(this));
        unlockButton.setOnClickListener(new ControlsClickListener(this));
        cropButton.setOnClickListener(new ResizeModeListener(this));
        brightnessButton.setOnClickListener(new BrightnessDialogListener(this));
        volumeButton.setOnClickListener(new VolumeDialogListener(this));
        speedView.setOnClickListener(new PlaybackSpeedDialogListener(this));
        repeatButton.setOnClickListener(new RepeatToggleListener(this));
        titleView = findViewById(R.id.title);
        // Portrait gives the title a seventh of screenSize, and landscape gives it all of it. On a
        // 1080 by 2340 display both branches store 1080, giving 154 pixels in portrait (integer
        // division) and 1080 in landscape.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenSize = outMetrics.widthPixels;
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.width = screenSize / 7;
            titleView.setLayoutParams(layoutParams);
        } else {
            screenSize = outMetrics.heightPixels;
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.width = screenSize;
            titleView.setLayoutParams(layoutParams);
        }
        // currentPosition must be a valid index into playlist here.
        if (playlist != null) {
            titleView.setText(playlist.get(currentPosition).displayName);
        } else {
            String fileName = "";
            // File URIs use their last path segment, and content URIs use the DISPLAY_NAME column
            // of the first row. Any other scheme leaves the title empty.
            String scheme = getIntent().getData().getScheme();
            if (scheme.equals("file")) {
                fileName = getIntent().getData().getLastPathSegment();
            } else if (scheme.equals("content")) {
                Cursor cursor = getContentResolver().query(getIntent().getData(), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    fileName = cursor.getString(column_index);
                }
                if (cursor != null) cursor.close();
            }
            titleView.setText(fileName);
        }
        rotateButton.setOnClickListener(new OrientationToggleListener(this));
        // Keeps the title in sync when playback moves to another playlist item
        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onPositionDiscontinuity(int reason) {
                int latestIndex = player.getCurrentWindowIndex();
                // Discontinuities also fire on seeks inside one item, so only a change of window
                // index updates state. With a single source there is one window, so the index
                // stays at 0.
                if (latestIndex != currentPosition) {
                    currentPosition = latestIndex;
                    titleView.setText(playlist.get(latestIndex).displayName);
                    playlistDialog.dismiss();
                }

            }
        };
        player.addListener(eventListener);

        playerView.setOnTouchListener(new PlayerGestureListener(this, player, playerView, audioManager));
        popupButton.setOnClickListener(new OverlayCheckListener(this));
        playlistButton.setOnClickListener(new ShowPopupListener(this));
    }


    /**
     * index is the speed in hundredths. For example, 150 becomes 1.5f, shows as 1.5X, reaches the
     * player at once and is stored under "last_speed" with commit, the key onCreate reads on the
     * next start.
     */
    public final void setPlaybackSpeed(int index) {
        speedValueView.setText(Integer.toString(index));
        float speed = index / 100f;
        speedView.setText(String.format("%sX", speed));
        playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
        //save the playback speed
        AppPreferences.getInstance(getApplicationContext()).prefs
                .edit()
                .putFloat("last_speed", speed)
                .commit();
    }


    /**
     * Flips isLocked and, whatever the new value, shows the four control panels, hides the unlock
     * button and stores "lock" as false. Called from onPause only while locked, it always ends
     * unlocked there.
     */
    public final void toggleControls() {

            isLocked = !isLocked;
            ((LinearLayout) findViewById(R.id.bottom_control)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.center_left_control)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.top_control)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.center_right_control)).setVisibility(View.VISIBLE);
            unlockButton.setVisibility(View.INVISIBLE);
            // To Remember at start of player
            AppPreferences.getInstance(getApplicationContext()).prefs
                    .edit()
                    .putBoolean("lock", false)
                    .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2084 is handled here; any other code goes to the superclass unchanged.
        if (requestCode == 2084) {
            if (resultCode == RESULT_OK) {
                startFloatingPlayer();
            } else {
                // User denied the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this);
                builder.setTitle("Need Permissions");
                builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                builder.setPositiveButton("GOTO SETTINGS", new OverlayPermissionListener(this));
                builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
                builder.show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While locked, back is swallowed and the player keeps running. Otherwise the player is
        // released before super finishes the activity.
        if (isLocked)
            return;
        player.release();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Also reached when the system destroys the player without a back press.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reached when the activity handles a rotation itself instead of being recreated. The
        // widths reuse the screenSize from onCreate, so they match the ones set there, and any
        // other orientation value leaves the title as it was.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.width = screenSize;
            titleView.setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.width = screenSize / 7;
            titleView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onPause() {
        // Drops a locked state before going to the background, then pauses playback without
        // releasing the player.
        if (isLocked)
            toggleControls();
        player.setPlayWhenReady(false);
        super.onPause();
    }

    public final void startFloatingPlayer() {
        // Uses the same "position", "list" and "current" keys that onCreate reads, with the
        // player's offset in milliseconds inside the current item.
        Intent serviceIntent = new Intent(VideoPlayerActivity.this, com.renbetix.videoplayer.service.floating.class);
        serviceIntent.putExtra("position", currentPosition);
        serviceIntent.putExtra("list", (Serializable) playlist);
        serviceIntent.putExtra("current", player.getCurrentPosition());
        startService(serviceIntent);
        // onBackPressed then releases this player and finishes the activity, unless isLocked is
        // still true, in which case it returns without doing either.
        onBackPressed();
    }

}
