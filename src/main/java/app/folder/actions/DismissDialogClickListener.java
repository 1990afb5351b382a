/*
 * A view click handler that closes the one AlertDialog it was given at construction, each time the
 * view is clicked.
 */
package app.folder.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renbetix.videoplayer.activity.Folderlistactivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogClickListener(Folderlistactivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
