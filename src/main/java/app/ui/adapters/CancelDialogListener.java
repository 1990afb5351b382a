/*
 * A stateless dialog button handler that cancels its dialog on any button. The single shared
 * INSTANCE can serve every dialog.
 */
package app.ui.adapters;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    public CancelDialogListener() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() triggers any cancel listener and then dismisses the dialog.
        dialogInterface.cancel();
    }
}
