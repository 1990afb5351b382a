/*
 * Handles a long press on a video row. The first press opens the shared action mode and turns on
 * selectionMode. Each press toggles this row in selectedPositions, along with its checkbox and
 * selected state, and keeps the action mode title in step with the count.
 */
package app.ui.adapters;

import android.view.View;

public final class LongClickSelectListener implements View.OnLongClickListener {
    public final VideoListAdapter.VideoViewHolder holder;

    public LongClickSelectListener(VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    public final boolean onLongClick(View v) {
        VideoListAdapter.VideoViewHolder viewHolder = this.holder;
        VideoListAdapter adapter = viewHolder.adapter;
        // The first long press starts the action mode and calls notifyDataSetChanged() once; later presses reuse
        // it.
        if (adapter.actionMode == null) {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) adapter.context;
            adapter.actionMode = activity.startSupportActionMode(adapter.actionModeCallback);
            adapter.notifyDataSetChanged();
        }
        // This flag is set on every long press, so later taps go to ItemClickListener's toggle
        // branch instead of opening the player.
        adapter.selectionMode = true;
        if (adapter.selectedPositions.get(viewHolder.position)) {
            viewHolder.deleteCheckBox.setChecked(false);
            v.setSelected(false);
            adapter.selectedPositions.delete(viewHolder.position);
            // Unlike a tap, emptying the selection here finishes the action mode without calling
            // notifyDataSetChanged().
            if (adapter.selectedPositions.size() == 0) {
                adapter.actionMode.finish();
                return true;
            }
        } else {
            viewHolder.deleteCheckBox.setChecked(true);
            v.setSelected(true);
            adapter.selectedPositions.put(viewHolder.position, true);
        }

        adapter.actionMode.setTitle(String.format("%d selected", adapter.selectedPositions.size()));
        // Returning true consumes the long press, so the view's click handler does not also fire.
        return true;
    }
}
