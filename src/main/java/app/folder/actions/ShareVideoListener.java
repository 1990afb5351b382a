package app.folder.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.media.library.VideoItem;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class ShareVideoListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    /**
     * The stream is the video's MediaStore content Uri, readable by the receiving app through the
     * grant, and the name fills both the text and the subject. The video list's share item uses it too.
     */
    public static Intent shareIntent(VideoItem video) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, video.displayName);
        intent.putExtra(Intent.EXTRA_SUBJECT, video.displayName);
        return intent;
    }

    @Override
    public final void onClick(View view) {
        this.activity.player.setPlayWhenReady(false);
        // currentPosition must index into playlist.
        Intent intent = shareIntent(this.activity.playlist.get(this.activity.currentPosition));
        // The chooser lets the user pick a target app each time.
        this.activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }

    public ShareVideoListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
