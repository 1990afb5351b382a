package d.c.d.t;

import d.c.d.k.d0;

import java.util.Set;

/**
 * Stateless factory, so the single shared instance a is enough.
 */
public final class b_2 implements d.c.d.k.g_2 {

    public static final b_2 a = new b_2();

    @Override
    public Object a(d.c.d.k.e_2 container) {
        Set libraries = ((d0) container).b(e_2.class);
        // Lazily creates the shared registrar with double-checked locking.
        d_2 registrar = d_2.b;
        // The second read inside the lock stops two threads from both creating a d_2, so every c_2
        // shares one registrar.
        if (registrar == null) {
            synchronized (d_2.class) {
                registrar = d_2.b;
                if (registrar == null) {
                    registrar = new d_2();
                    d_2.b = registrar;
                }
            }
        }
        return new c_2(libraries, registrar);
    }
}
