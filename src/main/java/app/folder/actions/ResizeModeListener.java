package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class ResizeModeListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        // Cycles 0, 3, 4 and back to 0, changing the view, the icon and the stored mode together.
        // Any other value leaves all three unchanged.
        int i = this.activity.resizeMode;
        if (i == 0) {
            this.activity.playerView.setResizeMode(3);
            this.activity.resizeMode = 3;
            this.activity.cropButton.setImageResource(R.drawable.fit);
        } else if (i == 3) {
            this.activity.playerView.setResizeMode(4);
            this.activity.cropButton.setImageResource(R.drawable.zoom);
            this.activity.resizeMode = 4;
        } else if (i == 4) {
            this.activity.playerView.setResizeMode(0);
            this.activity.cropButton.setImageResource(R.drawable.full);
            this.activity.resizeMode = 0;
        }
    }

    public ResizeModeListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
