package app.folder.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class ShareVideoListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.player.setPlayWhenReady(false);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        // currentPosition must index into playlist. The path is parsed as a URI, and the title fills both
        // the text and the subject.
        intent.putExtra("android.intent.extra.STREAM", Uri.parse(this.activity.playlist.get(this.activity.currentPosition).path));
        intent.putExtra("android.intent.extra.TEXT", this.activity.playlist.get(this.activity.currentPosition).displayName);
        intent.putExtra("android.intent.extra.SUBJECT", this.activity.playlist.get(this.activity.currentPosition).displayName);
        // The chooser lets the user pick a target app each time.
        this.activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }

    public ShareVideoListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
