package app.folder.actions;

import android.view.View;

import com.renbetix.videoplayer.activity.Folderlistactivity;

/**
 * Only dismisses the dialog; the activity argument is accepted but not stored.
 */
public class DismissDialogClickListener implements View.OnClickListener {

    public final b.b.c.d_2 dialog;

    public DismissDialogClickListener(Folderlistactivity activity, b.b.c.d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
