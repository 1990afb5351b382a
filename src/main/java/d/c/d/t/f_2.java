/*
 * Component factory that, on each create call, builds an a_2 from its fixed name and the string
 * that g_2's a() returns for the container's Context; a null string makes a_2 throw.
 */
package d.c.d.t;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class f_2 implements com.google.firebase.components.ComponentFactory {
    public final String a;
    public final g_2 b;

    @Override
    public Object create(ComponentContainer container) {
        String libraryName = this.a;
        String version = this.b.a((Context)container.get(Context.class));
        return new a_2(libraryName, version);
    }

    public f_2(String libraryName, g_2 versionExtractor) {
        this.a = libraryName;
        this.b = versionExtractor;
    }
}
