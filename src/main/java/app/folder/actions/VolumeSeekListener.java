package app.folder.actions;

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
        // volumeText must already be set by VolumeDialogListener.
        this.activity.infoView.setText(Integer.toString(i));
        // Stream 3 is the music stream; flag 0 changes the volume without showing the system
        // volume UI.
        this.activity.audioManager.setStreamVolume(3, i, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
