/*
 * Span that switches text to a given Typeface for both measuring and drawing. Because it is a
 * MetricAffectingSpan, layout re-measures the text with the new font. Subpixel positioning is
 * switched on alongside.
 */
package app.ui.style;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceMetricSpan extends MetricAffectingSpan
{
    public final Typeface typeface;
    public TypefaceMetricSpan(Typeface typeface)
    {
        this.typeface = typeface;
    }
    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
