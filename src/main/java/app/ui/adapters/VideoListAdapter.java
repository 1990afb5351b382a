/*
 * Shows VideoItems in a RecyclerView with a native ad after every two videos. It supports text
 * filtering through VideoFilter and selecting several rows in a contextual action mode. allItems
 * holds the full list and visibleItems the filtered one; row counts, bound positions and selection
 * keys all refer to visibleItems. Video rows use a detailed or a tile layout depending on
 * showDetails. Ad rows are filled later through VideoAdTask, VideoAdLoader and VideoAdBinder. The
 * action mode offers delete after a confirmation dialog, and play of the selected videos. When the
 * mode ends, selection mode is left and every selection is cleared.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.library.VideoItem;

import com.renbetix.videoplayer.activity.VideolistActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Ad rows keep no view references, because VideoAdBinder works on the holder's itemView
     * directly.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
        }

    }

    public final Context context;

    /**
     * The unfiltered list from the constructor. VideoFilter always searches this list, so each
     * query starts from all videos rather than from the previous result.
     */
    public final List<VideoItem> allItems;
    /**
     * Starts as the same list as allItems and is replaced only by VideoFilter.publishResults.
     * Every bind, count and play action reads it.
     */
    public List<VideoItem> visibleItems;

    /**
     * Keys are the visibleItems indices of selected rows. A missing key reads as false when binding.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Set once from a boolean argument, so it is never null. It picks the layout in
     * onCreateViewHolder and decides whether the size and date views are looked up.
     */
    public final Boolean showDetails;
    /**
     * Read on every bind to choose between the checkbox and the more button; onDestroyActionMode
     * resets it to false.
     */
    public boolean selectionMode = false;

    /**
     * Index into R.array.colors, read by VideoAdBinder to colour the ad rows.
     */
    public int colorIndex;

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public final VideoListAdapter adapter = VideoListAdapter.this;

        /**
         * Found only when showDetails is true and left null otherwise. onBindViewHolder touches
         * them only under the same check.
         */
        public TextView sizeView;
        public TextView dateView;

        public final ImageView thumbnail;
        public final TextView titleView;
        public final TextView durationView;
        public final ImageView moreButton;
        public final CheckBox deleteCheckBox;
        /**
         * Index into visibleItems, rewritten on each bind because holders are reused.
         */
        public int position;

        @SuppressLint("DefaultLocale")
        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumb);

            moreButton = itemView.findViewById(R.id.extra);
            titleView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.duration);
            deleteCheckBox = itemView.findViewById(R.id.delete);
            if (showDetails) {
                sizeView = itemView.findViewById(R.id.size);
                dateView = itemView.findViewById(R.id.date);
            }

            // Each listener receives the holder itself, which carries the current position and the
            // adapter reference.
            itemView.setOnClickListener(new ItemClickListener(this));
            moreButton.setOnClickListener(new MoreMenuClickListener(this));

            itemView.setOnLongClickListener(new LongClickSelectListener(this));

        }

    }

    /**
     * The same list object serves as both allItems and visibleItems until a filter result arrives.
     */
    public VideoListAdapter(Context context, List<VideoItem> items, boolean showDetails, int colorIndex) {
        this.context = context;
        this.allItems = items;
        this.visibleItems = items;
        this.showDetails = showDetails;
        this.colorIndex = colorIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // Type codes 1 and 2 match getItemViewType. Ad rows reuse the folder_native layout.
        switch (viewType) {
            case 1:
                // showDetails chooses video_list, whose holder also looks up the size and date
                // views, or video_tile.
                View view = inflater.inflate(showDetails ? R.layout.video_list : R.layout.video_tile, parent, false);
                holder = new VideoViewHolder(view);
                break;
            case 2:
                View adview = inflater.inflate(R.layout.folder_native, parent, false);
                holder = new AdViewHolder(adview);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The position is stored for the click, long-click and more-button listeners as the
        // item's index in visibleItems: the ad rows before it are not counted.
        if (holder.getItemViewType() == 1) {
            // Worked example: position 3 maps to video 2 and position 6 to video 4. Ad positions
            // never reach this branch.
            position -= position / 3;
            ((VideoViewHolder) holder).position = position;

            ((VideoViewHolder) holder).titleView.setText(visibleItems.get(position).displayName);
            ((VideoViewHolder) holder).durationView.setText(visibleItems.get(position).duration);
            // The detail lines read "Size: " and "Modified: " followed by the item's size and date
            // strings.
            if (showDetails) {
                ((VideoViewHolder) holder).sizeView.setText(String.format("Size: %s", visibleItems.get(position).size));
                ((VideoViewHolder) holder).dateView.setText(String.format("Modified: %s", visibleItems.get(position).date));
            }
            // Glide loads the thumbnail from the video's path and replaces any image left from the
            // holder's previous row.
            com.bumptech.glide.Glide.with(context)
                    .load(visibleItems.get(position).path)
                    .into(((VideoViewHolder) holder).thumbnail);

            // Both branches set both views, since a recycled holder keeps the visibility it had
            // for its previous row.
            if (selectionMode) {
                ((VideoViewHolder) holder).moreButton.setVisibility(View.INVISIBLE);
                ((VideoViewHolder) holder).deleteCheckBox.setVisibility(View.VISIBLE);
            } else {
                ((VideoViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).deleteCheckBox.setVisibility(View.INVISIBLE);
            }

            // The row's selected state and the checkbox both follow the key. The else branch
            // clears them on a recycled holder whose new row is not selected.
            if (selectedPositions.get(position)) {
                ((VideoViewHolder) holder).itemView.setSelected(true);
                ((VideoViewHolder) holder).deleteCheckBox.setChecked(true);
            } else {
                ((VideoViewHolder) holder).itemView.setSelected(false);
                ((VideoViewHolder) holder).deleteCheckBox.setChecked(false);
            }
        } else if (holder.getItemViewType() == 2) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // A new builder is made on each ad bind, so rebinding an ad row starts a fresh request
            // 50 ms later.
            d.c.b.c.a.d_2.a_2 builder = new d.c.b.c.a.d_2.a_2(context, "YOUR_NATIVE_AD_UNIT_ID");
            // The ad is loaded shortly after binding, on the UI thread.
            new Timer().
                    schedule(new VideoAdTask(this, builder, holder),
                            50);
        }
    }


    /**
     * Worked example: 3 visible videos give 3 + 1 = 4 rows, with the ad at 2 and video 2 at row 3.
     * An empty filter result gives 0 rows and no ads.
     */
    @Override
    public int getItemCount() {
        // The count follows the filtered list, not allItems, plus an ad row after every two videos.
        return visibleItems.size() + visibleItems.size() / 2;
    }

    // Every third row is a native ad.
    @Override
    public int getItemViewType(int position) {
        // For example, positions 2, 5 and 8 are ads, while 0, 1, 3 and 4 show videos 0 to 3.
        if ((position) % 3 == 2) {
            return 2;
        }
        return 1;
    }

    @Override
    public Filter getFilter() {
        // A new VideoFilter per call; it keeps no state besides the adapter reference.
        return new VideoFilter(this);
    }

    /**
     * Created once with the adapter. Its methods read and reset the adapter's selection fields.
     */
    public final ActionModeCallback actionModeCallback = new ActionModeCallback();

    public class ActionModeCallback implements androidx.appcompat.view.ActionMode.Callback {

        public final VideoListAdapter adapter = VideoListAdapter.this;

        @Override
        public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
            // Returning true after inflating context_menu lets the action mode start.
            mode.getMenuInflater().inflate(R.menu.context_menu, menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            // Delete only opens a confirmation dialog here. DeleteFilesConfirmListener receives
            // this callback and runs when DELETE is pressed, and the mode stays open while the
            // dialog shows.
            if (id == R.id.delete) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setTitle("Delete videos from device?");
                // The count is the number of selected keys; for example, 3 selected rows give "3
                // videos will be deleted permanently from device."
                builder.setMessage(selectedPositions.size() +
                        " videos will be deleted permanently from device.");
                builder.setPositiveButton("DELETE", new DeleteFilesConfirmListener(this));
                // The CANCEL button uses the shared CancelDialogListener.INSTANCE.
                builder.setNegativeButton("CANCEL", CancelDialogListener.INSTANCE);
                builder.show();
                return true;
            } else if (id == R.id.play) {
                ArrayList<VideoItem> selectedVideos = new ArrayList<>();
                // Selected keys index into visibleItems, in ascending key order. Playback starts
                // at index 0 of the result.
                for (int i = 0; i < selectedPositions.size(); i++) {
                    // The keys must have been set against the current visibleItems, because each
                    // one is used directly as an index into it.
                    int key = selectedPositions.keyAt(i);
                    selectedVideos.add(visibleItems.get(key));
                }
                ((VideolistActivity) context).openPlayer(selectedVideos, 0);
                // finish is called only after the list is built, because it ends in
                // onDestroyActionMode, which clears selectedPositions.
                actionMode.finish();
                return true;
            }
            // Any other menu item is not handled and returns false.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {

            // Returning false reports that the menu was not changed, so it is not refreshed.
            return false;
        }

        @Override
        public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
            // Leaves selection mode, drops the stored mode and every selected key, then redraws
            // all rows so checkboxes hide and highlights clear.
            selectionMode = false;
            actionMode = null;
            selectedPositions.clear();
            notifyDataSetChanged();
        }
    };

    /**
     * Set back to null by onDestroyActionMode when the selection mode ends.
     */
    public androidx.appcompat.view.ActionMode actionMode;

}
