/*
 * Runs the action chosen from a video row's popup menu. Delete and properties each fill an
 * AlertDialog.Builder and then reach the single builder.show() after the switch. Share starts a
 * chooser directly instead. Each action reads the item from visibleItems at the holder's position,
 * and a confirmed delete is handed to DeleteItemConfirmListener.
 */
package app.ui.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.folder.actions.ShareVideoListener;
import app.ui.style.AppPreferences;
import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoListAdapter.VideoViewHolder holder;

    public PopupMenuItemListener(VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        AlertDialog.Builder builder;
        VideoListAdapter.VideoViewHolder holder = this.holder;
        switch (menuItem.getItemId()) {
            case R.id.delete:
                builder = new AlertDialog.Builder(holder.adapter.context);
                // These plain title and message calls are overwritten by the styled ones below,
                // because only the last setTitle and setMessage take effect.
                builder.setTitle("Delete video from device?");
                builder.setMessage("Video will be deleted permanently from device.");
                // Both fonts are loaded from assets on every delete click; createFromAsset throws
                // if a font file is missing.
                Typeface mont_bold = Typeface.createFromAsset(holder.adapter.context.getAssets(), "mont_bold.ttf");
                Typeface mont_semibold = Typeface.createFromAsset(holder.adapter.context.getAssets(), "mont_semibold.ttf");
                builder.setTitle(AppPreferences.createTypefaceSpan(mont_bold, "Delete video from device?"));
                builder.setMessage(AppPreferences.createTypefaceSpan(mont_semibold, "Video will be deleted permanently from device."));
                // DELETE runs DeleteItemConfirmListener, which removes the file from the media
                // store and disk and then drops the row from the lists.
                builder.setPositiveButton(AppPreferences.createTypefaceSpan(mont_bold, "DELETE"), new DeleteItemConfirmListener(holder));
                // CANCEL only cancels the dialog.
                builder.setNegativeButton(AppPreferences.createTypefaceSpan(mont_bold, "CANCEL"), CancelListener.INSTANCE);
                break;
            case R.id.properties:
                builder = new AlertDialog.Builder(holder.adapter.context);
                LayoutInflater inflater = LayoutInflater.from(holder.adapter.context);
                Typeface font = Typeface.createFromAsset(holder.adapter.context.getAssets(), "mont_bold.ttf");
                builder.setTitle(AppPreferences.createTypefaceSpan(font, "Properties"));
                // The view is inflated with a null parent because the dialog supplies the
                // container. The five text fields below all read the same item at the holder's
                // position.
                View dView = inflater.inflate(R.layout.properties_dialog, null);
                ((TextView) dView.findViewById(R.id.name)).setText(holder.adapter.visibleItems.get(holder.position).displayName);
                ((TextView) dView.findViewById(R.id.duration)).setText(holder.adapter.visibleItems.get(holder.position).duration);
                ((TextView) dView.findViewById(R.id.fsize)).setText(holder.adapter.visibleItems.get(holder.position).size);
                ((TextView) dView.findViewById(R.id.location)).setText(holder.adapter.visibleItems.get(holder.position).path);
                ((TextView) dView.findViewById(R.id.date)).setText(holder.adapter.visibleItems.get(holder.position).date);
                builder.setView(dView);
                // OK needs no action, because the dialog button closes the dialog itself.
                builder.setPositiveButton("OK", NoopOkListener.INSTANCE);
                break;
            case R.id.share:
                // shareIntent builds the send intent from the item; createChooser asks the system
                // to show an app picker.
                Intent sendIntent = ShareVideoListener.shareIntent(holder.adapter.visibleItems.get(holder.position));
                holder.adapter.context.startActivity(Intent.createChooser(sendIntent, "Share Video"));
                // Share needs no dialog, so it returns before builder.show(); unknown items are
                // consumed too.
                return true;
            default:
                return true;
        }
        // Only delete and properties reach this point, and both have set builder.
        builder.show();
        return true;
    }
}
