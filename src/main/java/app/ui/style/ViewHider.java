/*
 * Runnable that hides a TextView with INVISIBLE, which keeps the space it takes in the layout.
 */
package app.ui.style;

import android.view.View;
import android.widget.TextView;

public final class ViewHider implements Runnable
{
    public final TextView view;

    @Override
    public final void run() {
        this.view.setVisibility(View.INVISIBLE);
    }

    public ViewHider(TextView view) {
        super();
        this.view = view;
    }
}
