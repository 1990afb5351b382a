package app.ui.adapters;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class DeleteItemConfirmListener implements DialogInterface.OnClickListener {
    public final VideoListAdapter.VideoViewHolder holder;

    public DeleteItemConfirmListener(VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoListAdapter.VideoViewHolder viewHolder = this.holder;
        // holder.position indexes visibleItems and must still be in range when the delete is
        // confirmed.
        File toDelete = new File(viewHolder.adapter.visibleItems.get(viewHolder.position).path);
        String[] selectionArgs = new String[]{toDelete.getAbsolutePath()};
        ContentResolver contentResolver = viewHolder.adapter.context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = "_data=?";
        contentResolver.delete(uri, selection, selectionArgs);
        // If the file is still on disk, the same delete is issued once more.
        if (toDelete.exists()) {
            contentResolver.delete(uri, selection, selectionArgs);
        }
        // The item leaves visibleItems before the b_4 calls, so they see the new size: deleting
        // position 2 of 5 gives d(2, 1), then c(2, 4).
        viewHolder.adapter.visibleItems.remove(viewHolder.position);
        RecyclerView.Adapter adapter1 = viewHolder.adapter;
        int i2 = viewHolder.position;
        adapter1.notifyItemRangeRemoved(i2, 1);
        VideoListAdapter adapter2 = viewHolder.adapter;
        int i3 = viewHolder.position;
        int itemcount = adapter2.visibleItems.size();
        adapter2.notifyItemRangeChanged(i3, itemcount);
    }

}
