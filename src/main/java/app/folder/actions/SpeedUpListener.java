/*
 * Click handler for the speed-up button that shares its AtomicInteger with SpeedDownListener,
 * raising it by 5 below 100 and by 10 from 100 upward.
 */
package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class SpeedUpListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final AtomicInteger speed;

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        AtomicInteger atomicInteger = this.speed;
        if (atomicInteger.get() < 100) {
            atomicInteger.set(atomicInteger.get() + 5);
        } else {
            atomicInteger.set(atomicInteger.get() + 10);
            // Undoes a step past 401: 400 would become 410 and stays 400, while 95 rises to 100
            // and 100 rises to 110.
            if (atomicInteger.get() > 401) {
                atomicInteger.set(atomicInteger.get() - 10);
            }
        }
        videoPlayerActivity.setPlaybackSpeed(atomicInteger.get());
    }

    public SpeedUpListener(VideoPlayerActivity activity, AtomicInteger atomicInteger) {
        this.activity = activity;
        this.speed = atomicInteger;
    }
}
