package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class ShowPopupListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        // playlistDialog must exist on the activity before any click reaches this listener.
        this.activity.playlistDialog.show();
    }

    public ShowPopupListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
