/*
 * Click handler that opens a brightness dialog whose seek bar and label start from the stored last
 * brightness, with later changes going through BrightnessSeekListener.
 */
package app.folder.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.style.AppPreferences;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class BrightnessDialogListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.control);
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.brightness_dialog, null);
        TextView textView = (TextView) inflate.findViewById(R.id.progress);
        SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.seekBar);
        // The stored fraction is scaled to the bar's 0 to 100 range and truncated; for example,
        // 0.45 gives 45.
        int lastBrightness = (int) (AppPreferences.getInstance(this.activity).getLastBrightness() * 100.0f);
        seekBar.setProgress(lastBrightness);
        textView.setText(Integer.toString(lastBrightness));
        // Attached after the starting progress is set, so opening the dialog does not rewrite the
        // window brightness or the stored value.
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this.activity, textView));
        builder.setView(inflate);
        builder.show();
    }

    public BrightnessDialogListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
