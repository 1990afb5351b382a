package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes keyed entries in a Parcel. Each entry is a length int, then a key int, then its
 * payload.
 */
public class ParcelWriter extends AbstractParcelWriter {
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Key of the entry opened by beginEntry; -1 until one is opened.
     */
    public int lengthPos = -1;
    public int position = 0;        // the current position in the parcel
    /**
     * Key of the entry skipToKey last read; -1 before the first read.
     */
    public int currentKey = -1;
    public final Parcel parcel;
    public final int startPosition;                        // the raw start position of the parcel
    public final int endPosition;                        // the raw end position of the parcel
    public final String indent;

    public ParcelWriter(Parcel parcel) {
        // Spans from the current data position to dataSize, an absolute offset, with fresh caches
        // and no indent.
        this(parcel,
                parcel.dataPosition(), parcel.dataSize(),
                "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    /**
     * Create a new ParcelWriter; this can be used either to read or write objects in the parcel
     *
     * @param parcel        The parcel of objects
     * @param startPosition The start position of the parcel
     * @param endPosition   The end position of the parcel
     * @param indent        The indent prefix
     * @param readCache     The cache of read methods
     * @param writeCache    The cache of write methods
     * @param classCache    The cache of classes
     */
    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // skipToKey advances position one entry at a time from here.
        this.position = startPosition;
        this.indent = indent;
    }

    /**
     * Begin a token; this writes the key to the parcel and if a token is already being read or written it will be correctly closed
     */
    @Override
    public void beginEntry(int key) {
        // end the old token
        endEntry();

        // lengthPos holds the key of the open entry, not an offset. positions maps that key to
        // where the entry's length slot starts.
        lengthPos = key;
        positions.put(key, parcel.dataPosition());

        // Placeholder length that endEntry overwrites once the payload size is known. The stored
        // length also counts these two header ints, so a 4-byte payload records 12.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    /**
     * End a token; this writes the length of the token at its start position in the parcel
     */
    @Override
    public void endEntry() {
        if (lengthPos >= 0) {
            int start = positions.get(lengthPos);
            int end = parcel.dataPosition();

            parcel.setDataPosition(start);
            // Write the length into the slot, then return to the end so later writes append after
            // this entry.
            parcel.writeInt(end - start);
            parcel.setDataPosition(end);
        }
    }

    /**
     * @return Create a sub writer
     */
    @Override
    public AbstractParcelWriter createNested() {
        // Starts at the current data position. It is bounded by this reader's scan position once
        // skipToKey has moved it, else by this reader's end.
        return new ParcelWriter(parcel, parcel.dataPosition(), position == startPosition ? endPosition : position, indent + "  ", readCache, writeCache, classCache);
    }

    /**
     * @return Read a boolean value
     */
    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true; writeBoolean stores only 1 or 0.
        return parcel.readInt() != 0;
    }

    /**
     * @return Read an array of bytes
     */
    @Override
    public byte[] readByteArray() {
        byte[] out;

        // -1 marks null, as writeByteArray writes it. A non-negative count sizes the array before
        // Parcel.readByteArray fills it.
        int len = parcel.readInt();
        if (len >= 0) {
            out = new byte[len];
            parcel.readByteArray(out);
        } else
            out = null;

        return out;
    }

    /**
     * @return Read a character sequence from the parcel
     */
    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    /**
     * @return Read an integer from the parcel
     */
    @Override
    public int readInt() {
        return parcel.readInt();
    }

    /**
     * Read a parcelable item from the parcel
     *
     * @param <T> The type
     * @return The parcel item
     */
    @Override
    public <T extends Parcelable> T readParcelable() {
        // Class names found in the parcel are resolved with this class's loader.
        return parcel.readParcelable(ParcelWriter.class.getClassLoader());
    }

    /**
     * Read a string from the parcel
     */
    @Override
    public String readString() {
        return parcel.readString();
    }

    /**
     * Write a boolean to the writer
     *
     * @param value The value
     */
    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Write an array of bytes to the writer
     *
     * @param value The value
     */
    @Override
    public void writeByteArray(byte[] value) {
        // The explicit count comes first so that null can be told apart from an empty array.
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else
            parcel.writeInt(-1);
    }

    /**
     * Write a character sequence to the writer
     *
     * @param value The value
     */
    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    /**
     * Write an integer to the writer
     *
     * @param value The value
     */
    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    /**
     * Write a parcelable object to the writer
     *
     * @param parcelable The parcelable object
     */
    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    /**
     * Write a string to the writer
     *
     * @param value The value
     */
    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    /**
     * Skip to an item in the parcel
     *
     * @param key The item key
     * @return True if the key was available, false if not
     */
    @Override
    public boolean skipToKey(int key) {
        // seek the parcel until we are at the correct key
        while (position < endPosition && currentKey != key) {
            // Entries are expected in ascending order of their keys' decimal text, so the scan
            // gives up once it passes the requested key. By this order 10 sorts before 9, and the
            // initial -1 sorts before any non-negative key.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0)
                return false;

            parcel.setDataPosition(position);

            int len = parcel.readInt();
            currentKey = parcel.readInt();
            // len includes the 8-byte header, so this lands on the next entry's length slot. On a
            // match, the data position is left just past the key, at the payload.
            position += len;
        }
        return currentKey == key;
    }
}
