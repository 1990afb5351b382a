/*
 * Seek bar listener that applies the bar's progress as the window's screen brightness and stores
 * it as the last brightness.
 */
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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 to 100 maps to 0.0 to 1.0, so 45 becomes 0.45; the whole shared windowParams
        // object is then written back to the window, so it must hold the activity's current
        // attributes.
        this.activity.windowParams.screenBrightness = ((float) progress) / 100.0f;
        this.activity.getWindow().setAttributes(this.activity.windowParams);
        seekBar.setProgress(progress);
        this.label.setText(Integer.toString(progress));
        // Saved on every change, whether the user made it or not, since fromUser is ignored.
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
