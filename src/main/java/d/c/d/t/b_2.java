/*
 * Shared component factory that collects every e_2 in the container and pairs the set with one
 * process-wide d_2 to build a c_2.
 */
package d.c.d.t;

import com.google.firebase.components.ComponentContainer;

import java.util.Set;

public final class b_2 implements com.google.firebase.components.ComponentFactory {

    public static final b_2 a = new b_2();

    @Override
    public Object create(ComponentContainer container) {
        // The container returns the set of all registered e_2 components, which c_2 joins into its
        // fixed string.
        Set libraries = container.setOf(e_2.class);
        // Lazily creates the shared registrar with double-checked locking.
        d_2 registrar = d_2.b;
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
