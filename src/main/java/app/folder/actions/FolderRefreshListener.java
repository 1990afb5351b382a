package app.folder.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbetix.videoplayer.activity.Folderlistactivity;

/**
 * Keeps the folder list activity that created it and has no other state.
 */
public final class FolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Folderlistactivity activity;

    public FolderRefreshListener(Folderlistactivity folderlistactivity) {
        this.activity = folderlistactivity;
    }

    @Override
    public final void onRefresh() {
        // Reloads the folders from the media store, then ends the refresh animation.
        this.activity.loadFolders();
        this.activity.refreshLayout.setRefreshing(false);
    }
}
