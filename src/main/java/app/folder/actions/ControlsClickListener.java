/*
 * Click handler that forwards each click to the player activity's toggleControls, holding only the
 * activity it was built with.
 */
package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class ControlsClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.toggleControls();
    }

    public ControlsClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
