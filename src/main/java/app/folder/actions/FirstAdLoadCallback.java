/*
 * A c_2 subclass whose constructor keeps nothing and whose r(int) override does nothing.
 */
package app.folder.actions;

import com.renbetix.videoplayer.activity.Folderlistactivity;

public class FirstAdLoadCallback extends d.c.b.c.a.c_2 {
    public FirstAdLoadCallback(Folderlistactivity activity) {

    }

    @Override
    public void r(int i2) {

    }
}
