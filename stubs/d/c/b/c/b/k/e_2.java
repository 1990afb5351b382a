// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.b.k;

import android.util.Log;

/** The ads logger. */
public final class e_2 {
    private static final String TAG = "Ads";

    public static void X1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void S1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void d2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
