// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import android.os.RemoteException;

/** A loaded ad. None ever exists here. */
public interface vk2 {

    // Whether the ad is loaded.
    boolean p() throws RemoteException;

    void destroy() throws RemoteException;
}
