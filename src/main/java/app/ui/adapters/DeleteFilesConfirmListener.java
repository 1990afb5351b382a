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
            // If the file is still on disk, the same delete is issued once more.
            if (toDelete.exists()) {
                contentResolver.delete(uri, selection, selectionArgs);
            }
        }
        // Walking from the end keeps indices not yet checked valid while items are removed.
        for (int i3 = adapter.allItems.size() - 1; i3 > -1; i3--) {
            if (adapter.selectedPositions.get(i3)) {
                adapter.allItems.remove(i3);
            }
        }
        adapter.notifyDataSetChanged();
        adapter.actionMode.finish();
    }
}
