/*
 * Bridges the Timer thread to the UI thread. run only posts a VideoAdLoader with runOnUiThread,
 * because the loader and its binder work on views. The adapter's context has to be an Activity, or
 * the cast fails.
 */
package app.ui.adapters;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

public class VideoAdTask extends TimerTask {

    public final VideoListAdapter adapter;
    public final d.c.b.c.a.d_2.a_2 builder;
    public final RecyclerView.ViewHolder holder;

    public VideoAdTask(VideoListAdapter adapter, d.c.b.c.a.d_2.a_2 builder, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.builder = builder;
        this.holder = holder;
    }

    @Override
    public void run() {
        ((Activity) this.adapter.context).runOnUiThread(
                new VideoAdLoader(this));
    }
}
