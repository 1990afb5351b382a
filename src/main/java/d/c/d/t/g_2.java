package d.c.d.t;

import android.content.Context;

/**
 * Gives a library's version from a Context (f_2 calls it on each create).
 */
public interface g_2 {
    String a(Context context);
}
