package app.ui.adapters;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class DeleteFilesConfirmListener implements DialogInterface.OnClickListener {
    public final VideoListAdapter.ActionModeCallback holder;

    public DeleteFilesConfirmListener(VideoListAdapter.ActionModeCallback holder) {
        this.holder = holder;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoListAdapter adapter = this.holder.adapter;
        // Keys of selectedPositions index visibleItems; each entry is removed from MediaStore by
        // matching its absolute path against the _data column.
        for (int i2 = 0; i2 < adapter.selectedPositions.size(); i2++) {
            int selectedItemIndex = adapter.selectedPositions.keyAt(i2);
            File toDelete = new File(adapter.visibleItems.get(selectedItemIndex).path);
            String[] selectionArgs = new String[]{toDelete.getAbsolutePath()};
            ContentResolver contentResolver = adapter.context.getContentResolver();
            Uri uri = MediaStore.Files.getContentUri("external");
            String selection = "_data=?";
            contentResolver.delete(uri, selection, selectionArgs);
            // If the file is still on disk, it is deleted directly.
            if (toDelete.exists()) {
                toDelete.delete();
            }
        }
        // Walking from the end keeps indices not yet checked valid while items are removed. Each
        // item leaves visibleItems and, when a filter made that a separate list, allItems too.
        for (int i3 = adapter.visibleItems.size() - 1; i3 > -1; i3--) {
            if (adapter.selectedPositions.get(i3)) {
                adapter.allItems.remove(adapter.visibleItems.remove(i3));
            }
        }
        adapter.notifyDataSetChanged();
        adapter.actionMode.finish();
    }
}
