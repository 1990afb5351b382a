/*
 * Click handler for the speed-down button that lowers the shared value by 5 at or below 100 and by
 * 10 above it, then passes the result to setPlaybackSpeed.
 */
package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class SpeedDownListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;
    public final AtomicInteger speed;

    public SpeedDownListener(VideoPlayerActivity activity, AtomicInteger atomicInteger) {
        this.activity = activity;
        this.speed = atomicInteger;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        AtomicInteger atomicInteger = this.speed;
        if (atomicInteger.get() <= 100) {
            atomicInteger.set(atomicInteger.get() - 5);
            // Undoes the step when the value falls below 24: from 25 it would reach 20 and goes
            // back to 25, while from 110 it drops to 100.
            if (atomicInteger.get() < 24) {
                atomicInteger.set(atomicInteger.get() + 5);
            }
        } else {
            atomicInteger.set(atomicInteger.get() - 10);
        }
        videoPlayerActivity.setPlaybackSpeed(atomicInteger.get());
    }
}
