/*
 * Click handler that forwards each click to the player activity's onBackPressed, the same method
 * the system back key triggers.
 */
package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class BackPressListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackPressListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
