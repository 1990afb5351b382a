/*
 * Stateless dialog button handler that cancels its dialog; the single INSTANCE serves every dialog
 * because nothing is stored.
 */
package app.folder.actions;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
