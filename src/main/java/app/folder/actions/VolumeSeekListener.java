/*
 * Seek bar listener that applies each progress change directly to the music stream volume and
 * echoes the value in the activity's info label.
 */
package app.folder.actions;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayerActivity activity;

    public VolumeSeekListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is already a volume index, because VolumeDialogListener sets the bar's max to
        // the stream's maximum.
        seekBar.setProgress(progress);
        // infoView must already be set by VolumeDialogListener.
        this.activity.infoView.setText(Integer.toString(progress));
        // Flag 0 changes the volume without showing the system volume UI.
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
