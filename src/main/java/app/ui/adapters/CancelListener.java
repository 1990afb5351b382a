/*
 * A stateless button handler that cancels its dialog; PopupMenuItemListener uses the shared
 * INSTANCE for the delete dialog's CANCEL button.
 */
package app.ui.adapters;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    public static final CancelListener INSTANCE = new CancelListener();

    public CancelListener() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
