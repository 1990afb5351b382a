/*
 * Click handler that toggles the player between repeating the current item and no repeat, updating
 * the button icon to match.
 */
package app.folder.actions;

import android.view.View;

import com.google.android.exoplayer2.Player;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class RepeatToggleListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        if (!this.activity.repeatOne) {
            this.activity.repeatButton.setImageResource(R.drawable.repeatone);
            this.activity.player.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else {
            this.activity.repeatButton.setImageResource(R.drawable.repeat);
            this.activity.player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
        // Flipped after the branch, so the test above reads the old state: false sets
        // REPEAT_MODE_ONE and then becomes true.
        this.activity.repeatOne = !this.activity.repeatOne;
    }

    public RepeatToggleListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
