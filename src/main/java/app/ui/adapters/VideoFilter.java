/*
 * Filters VideoListAdapter's rows by a case-insensitive substring match of the query against each
 * item's displayName. performFiltering builds its result from allItems without changing the
 * adapter. publishResults puts that result into visibleItems and redraws. An empty query yields
 * allItems itself, not a copy.
 */
package app.ui.adapters;

import android.widget.Filter;

import app.media.library.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoFilter extends Filter {

    public final VideoListAdapter adapter;

    public VideoFilter(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            // performFiltering runs on a worker thread, so it leaves visibleItems alone: only
            // publishResults assigns it, on the UI thread.
            filterResults.values = adapter.allItems;
        } else {
            List<VideoItem> filteredList = new ArrayList<>();
            for (VideoItem row : adapter.allItems) {
                // Both sides are lower-cased, so "Cat" matches "my cat video". Matches keep their
                // order from allItems.
                if (row.displayName.toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Both branches of performFiltering store a List<VideoItem>, which this unchecked cast
        // relies on.
        adapter.visibleItems = (List<VideoItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
