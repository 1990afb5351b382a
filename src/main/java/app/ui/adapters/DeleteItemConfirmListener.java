package app.ui.adapters;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;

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
        // If the file is still on disk, it is deleted directly.
        if (toDelete.exists()) {
            toDelete.delete();
        }
        // The item leaves visibleItems and, when a filter made that a separate list, allItems too.
        // Every row after it moves, ad rows included, so the whole list is rebound.
        viewHolder.adapter.allItems.remove(viewHolder.adapter.visibleItems.remove(viewHolder.position));
        viewHolder.adapter.notifyDataSetChanged();
    }

}
