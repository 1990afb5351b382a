/*
 * Click handler that puts the player into its locked state. It flips the activity's isLocked flag,
 * hides the control bars, shows unlockButton and stores true under the "lock" preference key.
 */
package app.folder.actions;

import android.view.View;

import app.ui.style.AppPreferences;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class LockListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        // Hides the four control bars (INVISIBLE keeps their layout space) and shows only the
        // unlock button.
        this.activity.isLocked = !this.activity.isLocked;
        this.activity.findViewById(R.id.bottom_control).setVisibility(View.INVISIBLE);
        this.activity.findViewById(R.id.center_left_control).setVisibility(View.INVISIBLE);
        this.activity.findViewById(R.id.top_control).setVisibility(View.INVISIBLE);
        this.activity.findViewById(R.id.center_right_control).setVisibility(View.INVISIBLE);
        this.activity.unlockButton.setVisibility(View.VISIBLE);
        // commit() writes synchronously, so the preference is saved before onClick returns.
        AppPreferences.getInstance(this.activity.getApplicationContext()).prefs.edit().putBoolean("lock", true).commit();
    }

    public LockListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
