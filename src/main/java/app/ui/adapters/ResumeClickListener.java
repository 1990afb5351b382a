/*
 * A click handler for a playlist row. It passes the row's position to the adapter's player seekTo
 * call, so the position must be current when the click happens.
 */
package app.ui.adapters;

import android.view.View;

public final class ResumeClickListener implements View.OnClickListener {
    public final PlaylistAdapter.PlaylistViewHolder holder;

    public ResumeClickListener(PlaylistAdapter.PlaylistViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        PlaylistAdapter.PlaylistViewHolder viewHolder = this.holder;
        // Every click passes this row's position with 0L to player.seekTo.
        viewHolder.adapter.player.seekTo(viewHolder.position, 0L);
    }
}
