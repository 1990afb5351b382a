/*
 * Click handler for the crop button that steps the player view through three
 * AspectRatioFrameLayout resize modes. The activity's resizeMode field is the only state kept, so
 * it must match the mode the view is actually using for the cycle to line up.
 */
package app.folder.actions;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class ResizeModeListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        // Cycles fit, fill, zoom and back to fit, changing the view, the icon and the stored mode together.
        // Any other value leaves all three unchanged.
        int i = this.activity.resizeMode;
        // For example, resizeMode FIT sets the view to FILL, shows the fit icon and stores FILL,
        // and the next click moves on to ZOOM.
        if (i == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
            this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            this.activity.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
            this.activity.cropButton.setImageResource(R.drawable.fit);
        } else if (i == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
            this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            this.activity.cropButton.setImageResource(R.drawable.zoom);
            this.activity.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        } else if (i == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
            this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            this.activity.cropButton.setImageResource(R.drawable.full);
            this.activity.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        }
    }

    public ResizeModeListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
