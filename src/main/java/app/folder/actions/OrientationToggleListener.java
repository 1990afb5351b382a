/*
 * Click handler that switches the player screen between portrait and landscape, deciding from the
 * current configuration.
 */
package app.folder.actions;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        // Portrait switches to sensor landscape; anything else goes to portrait.
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Sensor landscape lets the device pick either landscape direction from its sensor.
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            // Fixed portrait, so the next click reads portrait and switches back to landscape.
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public OrientationToggleListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
