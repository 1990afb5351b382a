package d.c.d.t;

import android.content.Context;

import d.c.d.k.d0;

public final class f_2 implements d.c.d.k.g_2 {
    public final String a;
    public final g_2 b;

    @Override
    public Object a(d.c.d.k.e_2 container) {
        String libraryName = this.a;
        // The version is taken from the Context on every call; a null version makes the a_2
        // constructor throw.
        String version = this.b.a((Context)((d0)container).a(Context.class));
        return new a_2(libraryName, version);
    }

    public f_2(String libraryName, g_2 versionExtractor) {
        this.a = libraryName;
        this.b = versionExtractor;
    }
}
