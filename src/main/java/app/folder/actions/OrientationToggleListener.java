package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        // Orientation 1 is portrait, which switches to sensor landscape (6); anything else goes to
        // portrait (1).
        if (this.activity.getResources().getConfiguration().orientation == 1) {
            this.activity.setRequestedOrientation(6);
        } else {
            this.activity.setRequestedOrientation(1);
        }
    }

    public OrientationToggleListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
