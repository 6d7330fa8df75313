/*
 * Text span that puts a given typeface and size, with subpixel text positioning, onto the paint
 * used both to measure and to draw its range of text.
 */
package app.textstyle;

import Tc.m_2;

import app.ui3.DpConverter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {
    private static final Companion Companion = new Companion();
    public final Typeface typeface;
    /**
     * Held in the units that DpConverter.toPx takes and converted on every paint update, not
     * stored in pixels.
     */
    public final float textSize;

    public TypefaceSpan(Typeface typeface, float textSize) {
        m_2.e(typeface, "typeface");
        this.typeface = typeface;
        this.textSize = textSize;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        m_2.e(ds, "ds");
        Companion.getClass();
        // OR keeps the flags already set: a paint with only ANTI_ALIAS_FLAG (1) ends with 1 | 128
        // = 129.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        ds.setTypeface(typeface);
        ds.setTextSize(DpConverter.toPx(textSize));
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        m_2.e(paint, "paint");
        Companion.getClass();
        // Measuring must apply the same settings as drawing, or the measured widths would not
        // match the drawn text.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(DpConverter.toPx(textSize));
    }

    public static final class Companion {
    }
}
