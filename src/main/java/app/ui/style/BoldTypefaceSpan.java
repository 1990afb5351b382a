/*
 * Text span that draws and measures menu titles in a given Typeface. It fakes bold or italic when
 * the paint's previous typeface had a style the new one lacks.
 */
package app.ui.style;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

//Custom font Span for menu item titles

public class BoldTypefaceSpan extends TypefaceSpan
{

    public static void applyTypeface(Paint textPaint, Typeface typeface)
    {
        Typeface old = textPaint.getTypeface();
        int oldStyle = old!=null?old.getStyle():0;
        // The bits set here are styles the old typeface had that the new one cannot supply. For
        // example, old bold-italic (3) over a plain font (0) gives 3, so both bold and skew are
        // faked.
        int isStyleSet = oldStyle & (~typeface.getStyle());

        if((isStyleSet & 1)!=0)
        {
            textPaint.setFakeBoldText(true);
        }
        if((isStyleSet & 2)!=0)
        {
            textPaint.setTextSkewX(-0.25f);
        }



        textPaint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp, typeface);
    }
    @Override
    public void updateMeasureState(TextPaint ds) {
        // Applying the typeface during measurement as well keeps measured widths matching what is
        // drawn.
        applyTypeface(ds,typeface);
    }

    public final Typeface typeface;
    public BoldTypefaceSpan(String string, Typeface typeface)
    {
        super(string);
        this.typeface = typeface;
    }
}
