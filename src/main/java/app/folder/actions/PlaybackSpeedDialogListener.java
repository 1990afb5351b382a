/*
 * Click handler that opens the playback speed dialog and wires both of its buttons to one
 * AtomicInteger, so each step starts from the value the other button left. The starting value is
 * the stored "last_speed" float scaled by 100.
 */
package app.folder.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.style.AppPreferences;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import java.util.concurrent.atomic.AtomicInteger;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class PlaybackSpeedDialogListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.control);
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.playback_dialog, null);
        ImageButton speedDownButton = inflate.findViewById(R.id.sdown);
        ImageButton speedUpButton = inflate.findViewById(R.id.sup);
        // Kept on the activity so code outside this listener can reach the dialog's speed label.
        this.activity.speedValueView = (TextView) inflate.findViewById(R.id.dspeed);
        // The cast truncates, so a stored 1.25 gives 125 and the default 1.0 gives 100.
        AtomicInteger atomicInteger = new AtomicInteger((int) (AppPreferences.getInstance(this.activity).prefs.getFloat("last_speed", 1.0f) * 100.0f));
        this.activity.speedValueView.setText(Integer.toString(atomicInteger.get()));
        speedDownButton.setOnClickListener(new SpeedDownListener(this.activity, atomicInteger));
        speedUpButton.setOnClickListener(new SpeedUpListener(this.activity, atomicInteger));
        builder.setView(inflate);
        builder.show();
    }

    public PlaybackSpeedDialogListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
