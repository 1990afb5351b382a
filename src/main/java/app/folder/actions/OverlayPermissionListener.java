/*
 * Dialog button handler that closes its dialog and opens this app's overlay permission settings.
 */
package app.folder.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // The "package:" Uri scopes the settings screen to this app, and 2084 matches the request
        // code that OverlayCheckListener uses.
        this.activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.activity.getPackageName())), 2084);
    }

    public OverlayPermissionListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
