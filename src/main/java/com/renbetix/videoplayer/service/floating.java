/*
 * Plays a list of videos in a small window drawn over other apps, as a started service that does
 * not support binding. Each start command reads the list, the index to begin at and a playback
 * time from the intent, then builds one progressive media source per video. With more than one
 * video the sources are joined into a concatenated source, and playback begins at the given item
 * and time. Touches on the player view go to a listener given the window's layout params, and the
 * close and full buttons get listeners that receive this service, plus the video list for full.
 * The window and player live in fields, so a later start or onDestroy can remove and release them.
 */
package com.renbetix.videoplayer.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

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
import app.media.library.VideoItem;
import app.player.overlay.FloatingTouchListener;
import app.player.overlay.FloatingCloseListener;
import app.player.overlay.FloatingOpenListener;

import java.util.List;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class floating extends Service {
    public SimpleExoPlayer player;
    public int windowType;
    public WindowManager windowManager;
    public View popupView;
    public PlayerView playerView;
    /**
     * Index in the list of the video to start with, from the "position" extra, 0 by default.
     */
    public int startPosition;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LayoutInflater inflater = LayoutInflater.from(this);
        // Each start command inflates and adds a new window. The window and player of an earlier
        // start are removed and released first, so the field's window is the only one shown.
        if (popupView != null) {
            windowManager.removeView(popupView);
            player.release();
        }
        popupView = inflater.inflate(R.layout.popup_window, null);
        // Overlay window type depends on the API level
        windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // WRAP_CONTENT sizes the window to the inflated layout, FLAG_NOT_FOCUSABLE leaves key
        // input with the window underneath, and TRANSLUCENT allows a see-through background.
        final WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        windowType,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
        // Centred on screen and then moved 100 pixels down through y; the touch listener receives
        // this same params object, so any change it makes to x or y applies to this window.
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 100;
        // Fetched after the earlier-window check, which relies on the value from a previous start;
        // on the first start popupView is null, so that check does not reach the still-null field.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(popupView, params);
        popupView.findViewById(R.id.player_view).setOnTouchListener(new FloatingTouchListener(this,params));
        startPosition = intent.getIntExtra("position", 0);
        // The "list" extra must be present, since its size is read below to size the source array.
        List<VideoItem> videoItems = (List<VideoItem>) intent.getSerializableExtra("list");
        // Playback time in milliseconds within the start video, 0 by default, passed to seekTo.
        long current = intent.getLongExtra("current",0);
        playerView = popupView.findViewById(R.id.player_view);
        player = new SimpleExoPlayer.Builder(this).build();
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "all.format.video.player.videoplayer.music.free.online.hd"));
        MediaSource[] mediaSources = new MediaSource[videoItems.size()];
        for (int i = 0; i < videoItems.size(); i++) {
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            // Each path is parsed as a URI; 1048576 bytes, that is 1 MiB, is how much is loaded
            // between checks on whether to keep loading.
            mediaSources[i] = new ProgressiveMediaSource.Factory(
                    dataSourceFactory,
                    new DefaultExtractorsFactory())
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(MediaItem.fromUri(android.net.Uri.parse(videoItems.get(i).path)));
        }
        // A single video uses its source directly; otherwise the concatenation lets seekTo choose
        // the start item by index, e.g. five videos with position 3 start on the fourth.
        MediaSource mediaSource = videoItems.size() == 1 ? mediaSources[0] :
                new com.google.android.exoplayer2.source.ConcatenatingMediaSource(mediaSources);
        playerView.setPlayer(player);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        player.seekTo(startPosition, current);
        // RESIZE_MODE_FIT scales the video to fit inside the view while keeping its aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        ImageButton closeButton = popupView.findViewById(R.id.close);
        closeButton.setOnClickListener(new FloatingCloseListener(this));
        ImageButton fullButton = popupView.findViewById(R.id.full);
        fullButton.setOnClickListener(new FloatingOpenListener(this,videoItems));
        // Not sticky: a restart would bring no intent, and so no list to play.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and removes the window when one was added.
        player.release();
        if (popupView != null) windowManager.removeView(popupView);
    }
}
