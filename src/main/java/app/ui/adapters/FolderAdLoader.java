/*
 * Runs on the UI thread after FolderAdTask posts it there. It attaches a FolderAdBinder and an
 * error listener to the task's builder, calls a() on the builder, and sends one request through
 * the result. A RemoteException from the send is reported through S1 with a message and is not
 * retried.
 */
package app.ui.adapters;

import android.os.RemoteException;

import d.c.b.c.e.a.jj2;
import d.c.b.c.e.a.km2;
import d.c.b.c.e.a.nm2;

public class FolderAdLoader implements Runnable {

    public final FolderAdTask task;

    public FolderAdLoader(FolderAdTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.builder.b(new FolderAdBinder(this));
        d.c.b.c.a.c_2 adListener = new d.c.b.c.a.c_2() {
            @Override
            public void r(int errorCode) {
                // Load failures are ignored.
            }
        };
        task.builder.c(adListener);
        d.c.b.c.a.d_2 adLoader = task.builder.a();
        // Request with a registered test device.
        nm2 requestBuilder = new nm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        km2 request = new km2(requestBuilder);
        try {
            adLoader.b.a6(jj2.a(adLoader.a, request));
        } catch (RemoteException e) {
            d.c.b.c.b.k.e_2.S1("Failed to load ad.", e);
        }
    }
}
