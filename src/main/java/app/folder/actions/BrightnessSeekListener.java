package app.folder.actions;

import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.style.AppPreferences;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayerActivity activity;
    public final TextView label;

    public BrightnessSeekListener(VideoPlayerActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Progress 0–100 maps to window brightness 0.0–1.0; e.g. 40 gives 0.4.
        videoPlayerActivity.windowParams.screenBrightness = ((float) i) / 100.0f;
        // Window attributes must be set again for the change to take effect.
        videoPlayerActivity.getWindow().setAttributes(this.activity.windowParams);
        seekBar.setProgress(i);
        this.label.setText(Integer.toString(i));
        // Saved on every change, whether the user made it or not, since z is ignored.
        // BrightnessDialogListener reads the value back.
        AppPreferences.getInstance(this.activity.getApplicationContext()).setLastBrightness(this.activity.windowParams.screenBrightness);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
