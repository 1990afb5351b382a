/*
 * Abstract pair of non-null strings read through a() and b(), implemented by a_2.
 */
package d.c.d.t;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class e_2 {

    @Nonnull
    public abstract String a();

    @Nonnull
    public abstract String b();
}
