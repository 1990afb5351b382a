package app.folder.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class ShareVideoListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.player.setPlayWhenReady(false);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // currentPosition must index into playlist. The stream is the video's MediaStore content Uri,
        // readable by the receiving app through the grant, and the title fills both the text and the subject.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.activity.playlist.get(this.activity.currentPosition).id));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.playlist.get(this.activity.currentPosition).displayName);
        intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.playlist.get(this.activity.currentPosition).displayName);
        // The chooser lets the user pick a target app each time.
        this.activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }

    public ShareVideoListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
