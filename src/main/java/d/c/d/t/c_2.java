/*
 * Builds a space-separated list of name/version pairs. The container's set is joined once in the
 * constructor, while the registrar's set is read again on every a() call.
 */
package d.c.d.t;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class c_2 implements h {

    public final String a;
    public final d_2 b;

    public c_2(Set<e_2> set, d_2 registrar) {
        this.a = b(set);
        this.b = registrar;
    }

    /**
     * Each entry becomes name/version, with a space only between entries, so two entries give "x/1
     * y/2"; the order follows the set's iterator.
     */
    public static String b(Set<e_2> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = libraries.iterator();

        while(iterator.hasNext()) {
            e_2 library = (e_2)iterator.next();
            builder.append(library.a());
            builder.append('/');
            builder.append(library.b());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String a() {
        d_2 registrar = this.b;
        Set registered;
        synchronized (registrar.a) {
            registered = Collections.unmodifiableSet(registrar.a);
        }
        // With nothing registered, the result is the constructor's string alone; otherwise the
        // registrar's set is read again under its lock and appended after one space.
        if (registered.isEmpty()) {
            return this.a;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(this.a);
            builder.append(' ');
            d_2 current = this.b;
            Set currentRegistered;
            synchronized (current.a) {
                currentRegistered = Collections.unmodifiableSet(current.a);
            }
            builder.append(b(currentRegistered));
            return builder.toString();
        }
    }
}
