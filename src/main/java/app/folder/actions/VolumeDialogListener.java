/*
 * Click handler that opens a volume dialog whose seek bar spans the music stream's volume range
 * and starts at the current volume. It stores the label and the seek bar on the activity, where
 * VolumeSeekListener reads infoView.
 */
package app.folder.actions;

import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class VolumeDialogListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.control);
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.volume_dialog, null);
        this.activity.infoView = inflate.findViewById(R.id.progress);
        this.activity.seekBar = inflate.findViewById(R.id.seekBar);
        int streamVolume = this.activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The max is set before the progress so the current volume is placed on the stream's scale
        // rather than on the default 0 to 100.
        this.activity.seekBar.setMax(this.activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        this.activity.seekBar.setProgress(streamVolume);
        this.activity.infoView.setText(Integer.toString(streamVolume));
        // Attached after the starting progress is set, so opening the dialog does not change the
        // volume.
        this.activity.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this.activity));
        builder.setView(inflate);
        builder.show();
    }

    public VolumeDialogListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
