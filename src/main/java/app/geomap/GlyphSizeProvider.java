package app.geomap;

import app.ui3.DpConverter;

import kotlin.jvm.functions.Function0;

/**
 * The size of the glyph on an unselected pin, in pixels (20 dp); a selected pin's is twice as large.
 */
public final class GlyphSizeProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Integer.valueOf(DpConverter.dpToPx(20));
    }
}
