/*
 * A button handler for the thank-you dialog that ends the host activity and closes the dialog in
 * the same click.
 */
package app.folder.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renbetix.videoplayer.activity.Folderlistactivity;

public class FinishAndDismissClickListener implements View.OnClickListener {

    public final Folderlistactivity activity;
    public final AlertDialog dialog;

    public FinishAndDismissClickListener(Folderlistactivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // finish() is called first and the dialog is dismissed right after, in the same call.
        activity.finish();
        dialog.dismiss();
    }
}
