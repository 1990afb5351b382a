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
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        seekBar.setProgress(i);
        // infoView must already be set by VolumeDialogListener.
        this.activity.infoView.setText(Integer.toString(i));
        // Flag 0 changes the volume without showing the system volume UI.
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
