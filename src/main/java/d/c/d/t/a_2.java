/*
 * Immutable value class implementing e_2 that holds a non-null library name and version and
 * compares, hashes and prints them by value.
 */
package d.c.d.t;

import javax.annotation.Nonnull;

public final class a_2 extends e_2 {

    public final String a;
    public final String b;

    /**
     * Either argument being null throws NullPointerException before the object is complete, so a()
     * and b() never return null.
     */
    public a_2(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.a = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.b = version;
            }
        }
    }

    @Nonnull
    @Override
    public String a() {
        return this.a;
    }

    @Nonnull
    @Override
    public String b() {
        return this.b;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof e_2) {
            e_2 other = (e_2) o;
            return this.a.equals(other.a()) && this.b.equals(other.b());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiplication binds before xor, giving (hash(a) ^ 1000003) * 1000003 with int overflow
        // wrapping, which is then xored with hash(b).
        return (this.a.hashCode() ^ 1000003) * 1000003 ^ this.b.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.a);
        builder.append(", version=");
        builder.append(this.b);
        builder.append("}");
        return builder.toString();
    }
}
