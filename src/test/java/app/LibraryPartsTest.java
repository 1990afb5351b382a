/*
 * Robolectric tests of three library pieces, each checked against concrete expected values. The
 * first writes keyed entries to a Parcel, including one nested entry, and reads them back by key.
 * The second checks that the user-agent component joins its fixed libraries with those registered
 * later in the shared d_2 set. The third checks that the typeface spans put an asset font on a
 * TextPaint.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextPaint;

import org.robolectric.RuntimeEnvironment;

import app.parcel.AbstractParcelWriter;
import app.parcel.ParcelWriter;
import app.ui.style.AppPreferences;
import app.ui.style.BoldTypefaceSpan;
import app.ui.style.TypefaceMetricSpan;

import com.google.firebase.components.ComponentContainer;

import d.c.d.t.a_2;
import d.c.d.t.b_2;
import d.c.d.t.d_2;
import d.c.d.t.e_2;
import d.c.d.t.f_2;
import d.c.d.t.h;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPartsTest {

    @Test
    public void parcelEntriesAreReadBackByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        // Keys are written as 1, 2, 3 and 5, and key 4 never is, so the reader's skipToKey(4) must
        // fail. Entry 3 holds a null byte array, which must come back as null.
        writer.beginEntry(1);
        writer.writeInt(42);
        writer.beginEntry(2);
        writer.writeString("two");
        writer.writeBoolean(true);
        writer.beginEntry(3);
        writer.writeByteArray(null);
        writer.writeCharSequence("seq");
        writer.beginEntry(5);
        // The nested writer opens key 7 inside entry 5 and closes it before the outer endEntry, so
        // the inner entry ends first.
        AbstractParcelWriter nested = writer.createNested();
        nested.beginEntry(7);
        nested.writeByteArray(new byte[]{9, 8});
        nested.endEntry();
        writer.endEntry();

        // The parcel is rewound so that a fresh ParcelWriter reads from the first entry.
        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.skipToKey(2));
        assertEquals("two", reader.readString());
        assertTrue(reader.readBoolean());
        assertTrue(reader.skipToKey(3));
        assertNull(reader.readByteArray());
        assertEquals("seq", reader.readCharSequence().toString());
        // A failed search for key 4 must still leave entry 5 reachable by the next skipToKey.
        assertFalse(reader.skipToKey(4));
        assertTrue(reader.skipToKey(5));
        AbstractParcelWriter inner = reader.createNested();
        assertTrue(inner.skipToKey(7));
        assertEquals(2, inner.readByteArray().length);

        // Key 1 lies before the current read position, so the parcel is rewound again. Key 0 was
        // never written, so its search returns false.
        parcel.setDataPosition(0);
        ParcelWriter again = new ParcelWriter(parcel);
        assertTrue(again.skipToKey(1));
        assertEquals(42, again.readInt());
        assertFalse(again.skipToKey(0));
        parcel.recycle();
    }

    @Test
    public void userAgentJoinsFixedAndRegisteredLibraries() {
        final Context context = RuntimeEnvironment.getApplication();
        final Set<e_2> fixed = new LinkedHashSet<>();
        // f_2 wraps a version function, here the package name, into a component whose create
        // yields an e_2 entry. a_2 pairs a fixed name with a fixed version.
        fixed.add((e_2) new f_2("player", ctx -> ctx.getPackageName()).create(container(context, fixed)));
        fixed.add(new a_2("exo", "2.14.2"));
        // Clearing the shared registrar lets the create below set a new d_2.b. The first expected
        // string therefore holds only the two fixed libraries.
        d_2.b = null;
        h agent = (h) b_2.a.create(container(context, fixed));
        // Entries appear as name/version, separated by single spaces, in the set's insertion
        // order.
        assertEquals("player/" + context.getPackageName() + " exo/2.14.2", agent.a());

        // The registration locks on the set itself, as d_2 requires. The same agent then reports
        // glide too, so a() reads the shared set on each call.
        synchronized (d_2.b.a) {
            d_2.b.a.add(new a_2("glide", "4.11.0"));
        }
        assertEquals("player/" + context.getPackageName() + " exo/2.14.2 glide/4.11.0", agent.a());
        // A second create, given no fixed libraries, reuses the same d_2.b instead of making
        // another.
        assertSame(d_2.b, ((d.c.d.t.c_2) b_2.a.create(container(context, Collections.emptySet()))).b);
        assertEquals(new a_2("exo", "2.14.2"), new a_2("exo", "2.14.2"));
    }

    /**
     * The container's get casts the context to whatever type is asked for, and setOf returns the
     * given set for any type. Its provider lookups return null.
     */
    private static ComponentContainer container(Context context, Set<?> libraries) {
        return new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(context);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) libraries;
            }

            public <T> com.google.firebase.inject.Provider<T> getProvider(Class<T> type) {
                return null;
            }

            public <T> com.google.firebase.inject.Provider<Set<T>> setOfProvider(Class<T> type) {
                return null;
            }
        };
    }

    @Test
    public void fontSpansSetTheAssetTypeface() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "mont_bold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "mont_semibold.ttf");
        TextPaint paint = new TextPaint();
        // The paint starts bold-italic. The span with the regular face must imitate that style
        // with fake bold and a -0.25 skew. A plain paint given the bold face gets no fake bold.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        new BoldTypefaceSpan("", regular).updateDrawState(paint);
        assertSame(regular, paint.getTypeface());
        assertTrue(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);

        TextPaint plain = new TextPaint();
        new BoldTypefaceSpan("", bold).updateMeasureState(plain);
        assertFalse(plain.isFakeBoldText());

        // The span covers the whole string, so "Theme" gives start 0 and end 5. Measuring with it
        // sets the typeface and the subpixel flag.
        SpannableString text = AppPreferences.createTypefaceSpan(bold, "Theme");
        TypefaceMetricSpan[] spans = text.getSpans(0, text.length(), TypefaceMetricSpan.class);
        TextPaint metric = new TextPaint();
        spans[0].updateMeasureState(metric);
        assertSame(bold, metric.getTypeface());
        assertTrue((metric.getFlags() & Paint.SUBPIXEL_TEXT_FLAG) != 0);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));
    }
}
