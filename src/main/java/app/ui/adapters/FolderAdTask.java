/*
 * Moves the ad load onto the UI thread. run is called on the Timer's background thread and only
 * posts a FolderAdLoader through runOnUiThread, because loading and binding touch views. The
 * adapter's context must be an Activity, or the cast throws ClassCastException.
 */
package app.ui.adapters;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

public class FolderAdTask extends TimerTask {

    public final FolderAdapter adapter;
    public final d.c.b.c.a.d_2.a_2 builder;
    public final RecyclerView.ViewHolder holder;

    public FolderAdTask(FolderAdapter adapter, d.c.b.c.a.d_2.a_2 builder, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.builder = builder;
        this.holder = holder;
    }

    @Override
    public void run() {
        ((Activity) this.adapter.context).runOnUiThread(
                new FolderAdLoader(this));
    }
}
