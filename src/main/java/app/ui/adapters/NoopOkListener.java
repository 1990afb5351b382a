/*
 * A stateless button handler that does nothing. It serves as the properties dialog's OK button,
 * which the dialog closes on its own.
 */
package app.ui.adapters;

import android.content.DialogInterface;

public final class NoopOkListener implements DialogInterface.OnClickListener {
    public static final NoopOkListener INSTANCE = new NoopOkListener();

    public NoopOkListener() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
