/*
 * Click handler that starts the floating player when the app may draw overlays, and otherwise
 * opens this app's overlay permission screen.
 */
package app.folder.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class OverlayCheckListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        if (!Settings.canDrawOverlays(this.activity.getApplicationContext())) {
            // Request code 2084 is also used by OverlayPermissionListener, so both results come
            // back under one code.
            this.activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.activity.getPackageName())), 2084);
        } else {
            this.activity.startFloatingPlayer();
        }
    }

    public OverlayCheckListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
