/*
 * Opens the popup menu for one video row, anchored to its more button. It applies the app font to
 * each item and routes the chosen item to PopupMenuItemListener.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.PopupMenu;

import app.ui.style.AppPreferences;
import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final VideoListAdapter.VideoViewHolder holder;

    public MoreMenuClickListener(VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        VideoListAdapter.VideoViewHolder viewHolder = this.holder;
        PopupMenu popup = new PopupMenu(viewHolder.adapter.context, viewHolder.moreButton);
        popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
        int i = 0;
        // The size is read once, and each menu item gets the app font before the menu is shown.
        for (int size = popup.getMenu().size(); i < size; ++i) {
            AppPreferences.applyMenuFont(popup.getMenu().getItem(i), viewHolder.adapter.context);
        }

        // The listener receives the same holder, so the chosen action targets this row's position.
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(viewHolder));
        popup.show();
    }
}
