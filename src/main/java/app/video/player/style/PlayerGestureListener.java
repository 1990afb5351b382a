package app.video.player.style;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.style.AppPreferences;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renbetix.videoplayer.activity.VideoPlayerActivity;

/**
 * Touch listener of the full-screen player view. A tap toggles the controller. A vertical drag
 * sets the music-stream volume on the right half and the window brightness on the left half; a
 * horizontal drag seeks. Nothing happens while the screen is locked.
 */
public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public final VideoPlayerActivity activity;
    public final SimpleExoPlayer player;
    public final PlayerView playerView;
    public final AudioManager audioManager;
    public final GestureDetector detector;
    // 0 until a drag picks its direction, then 1 for vertical and 2 for horizontal.
    public int dragMode;
    public int startVolume;
    public float startBrightness;

    public PlayerGestureListener(VideoPlayerActivity activity, SimpleExoPlayer player, PlayerView playerView, AudioManager audioManager) {
        this.activity = activity;
        this.player = player;
        this.playerView = playerView;
        this.audioManager = audioManager;
        this.detector = new GestureDetector(activity, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event is consumed here, so the view's own tap handling does not toggle twice.
        if (activity.isLocked)
            return true;
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        dragMode = 0;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (playerView.isControllerVisible())
            playerView.hideController();
        else
            playerView.showController();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        if (dragMode == 0) {
            dragMode = Math.abs(distanceY) > Math.abs(distanceX) ? 1 : 2;
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            startBrightness = Math.max(0f, activity.windowParams.screenBrightness);
        }
        if (dragMode == 2) {
            // 100 ms per pixel; dragging right moves forward.
            long target = Math.max(0, player.getCurrentPosition() - (long) (distanceX * 100));
            long duration = player.getDuration();
            player.seekTo(duration > 0 ? Math.min(target, duration) : target);
            return true;
        }
        // A drag over the view's full height goes from one end of the range to the other; up raises.
        float fraction = (down.getY() - move.getY()) / Math.max(1, playerView.getHeight());
        if (down.getX() >= playerView.getWidth() / 2f) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.round(startVolume + fraction * max);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else {
            activity.windowParams.screenBrightness = Math.max(0f, Math.min(1f, startBrightness + fraction));
            activity.getWindow().setAttributes(activity.windowParams);
            AppPreferences.getInstance(activity.getApplicationContext()).setLastBrightness(activity.windowParams.screenBrightness);
        }
        return true;
    }
}
