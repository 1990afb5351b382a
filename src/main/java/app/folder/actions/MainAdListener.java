/*
 * Ignores the MainActivity it is given, and its r(int) override discards the error code.
 */
package app.folder.actions;

import com.renbetix.videoplayer.activity.MainActivity;

public class MainAdListener extends d.c.b.c.a.c_2 {

    public MainAdListener(final MainActivity main) {
    }

    @Override
    public void r(final int errorCode) {
    }
}
