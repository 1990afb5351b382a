/*
 * Handles a tap on a video row. Outside selection mode, it opens the player with the visible list
 * and this row's position. In selection mode, it toggles the row in selectedPositions and keeps
 * the view's selected state and its checkbox in step. It then sets the action mode title to the
 * current count.
 */
package app.ui.adapters;

import android.view.View;

import com.renbetix.videoplayer.activity.VideolistActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final VideoListAdapter.VideoViewHolder holder;

    public ItemClickListener(VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        VideoListAdapter.VideoViewHolder viewHolder = this.holder;
        VideoListAdapter adapter = viewHolder.adapter;
        // selectionMode is switched on by LongClickSelectListener, so taps only toggle after a
        // long press.
        if (!adapter.selectionMode) {
            ((VideolistActivity) adapter.context).openPlayer(adapter.visibleItems, viewHolder.position);
            return;
        }

        int size;
        // Toggles this position; clearing the last selection ends the action mode, calls notifyDataSetChanged()
        // and skips the title update.
        if (adapter.selectedPositions.get(viewHolder.position)) {
            v.setSelected(false);
            viewHolder.deleteCheckBox.setChecked(false);
            adapter.selectedPositions.delete(viewHolder.position);
            // The count is taken after the removal, so it reflects the updated selection.
            size = adapter.selectedPositions.size();
            if (size == 0) {
                adapter.actionMode.finish();
                adapter.notifyDataSetChanged();
                return;
            }
        } else {
            v.setSelected(true);
            viewHolder.deleteCheckBox.setChecked(true);
            adapter.selectedPositions.put(viewHolder.position, true);
            size = adapter.selectedPositions.size();
        }

        // With three positions selected, for example, the title reads "3 selected"; String.format
        // uses the default locale for the digits.
        adapter.actionMode.setTitle(String.format("%d selected", size));
    }
}
