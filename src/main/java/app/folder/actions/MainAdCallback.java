/*
 * Ignores the MainActivity it is given, and its a() override does nothing.
 */
package app.folder.actions;

import com.renbetix.videoplayer.activity.MainActivity;

public class MainAdCallback extends d.c.b.c.a.r.a_2 {

    public MainAdCallback(final MainActivity main) {
    }

    @Override
    public void a() {
    }
}
