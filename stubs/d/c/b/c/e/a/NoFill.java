// Part of the stand-in for the Google Mobile Ads SDK (not served here).
package d.c.b.c.e.a;

import android.os.Handler;
import android.os.Looper;

import d.c.b.c.a.c_2;

import java.util.function.Supplier;

/** Answers a load "failed to load, no fill" (3), posted to the main thread like a network answer. */
final class NoFill {
    private NoFill() {
    }

    /** The listener is read when the answer arrives, so one registered after the load still hears it. */
    static void answer(final Supplier<c_2> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 registered = listener.get();
            if (registered != null) {
                registered.r(3);
            }
        });
    }
}
