package d.c.d.t;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shared registrar of library versions; b holds the one instance (made by b_2). Readers and writers
 * of a lock on a itself.
 */
public final class d_2 {

    public static volatile d_2 b;

    public final Set<e_2> a = new LinkedHashSet<>();
}
