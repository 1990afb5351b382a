/*
 * Declares a keyed reader and writer over one store: values written after beginEntry opens an
 * integer key belong to that key until endEntry, and they are read back once skipToKey has found
 * the key. createNested yields a writer for values that sit inside the entry that is open.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of ParcelWriter: holds the method and class caches shared with nested writers, and declares
 * the keyed entry, read and write calls.
 */
public abstract class AbstractParcelWriter {
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> classCache;

    /**
     * The three maps are stored by reference, not copied, so a nested writer given the same maps
     * shares every cached lookup with its parent.
     */
    public AbstractParcelWriter(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract void beginEntry(int key);

    public abstract void endEntry();

    public abstract AbstractParcelWriter createNested();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] value);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeString(String value);

    /**
     * Returns whether the key was found; the tests expect false for a key that was never written.
     */
    public abstract boolean skipToKey(int key);
}
