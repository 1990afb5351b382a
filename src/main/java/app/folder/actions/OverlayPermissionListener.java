package app.folder.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // The dialog closes first. Request code 2084 matches OverlayCheckListener, so one result
        // path handles both.
        dialogInterface.cancel();
        videoPlayerActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(videoPlayerActivity.getPackageName()).toString())), 2084);
    }

    public OverlayPermissionListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
