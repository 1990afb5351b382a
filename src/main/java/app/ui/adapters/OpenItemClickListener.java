/*
 * Opens the folder at the tapped row's position through the hosting Folderlistactivity.
 */
package app.ui.adapters;

import android.view.View;

import com.renbetix.videoplayer.activity.Folderlistactivity;

public final class OpenItemClickListener implements View.OnClickListener {
    public final FolderAdapter.FolderViewHolder holder;

    public OpenItemClickListener(FolderAdapter.FolderViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        FolderAdapter.FolderViewHolder viewHolder = this.holder;

        // Any exception from the cast or from openFolder is printed and swallowed, so a failed
        // open leaves the list as it is instead of crashing.
        try {
            ((Folderlistactivity) viewHolder.adapter.context).openFolder(viewHolder.position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
