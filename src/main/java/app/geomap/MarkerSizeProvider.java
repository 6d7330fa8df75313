package app.geomap;

import app.ui3.DpConverter;

import kotlin.jvm.functions.Function0;

/**
 * The size of an unselected pin, in pixels (46 dp); a selected pin is twice as large.
 */
public final class MarkerSizeProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Returns pixels, not dp. markerSizeDp is built from this provider.
        return Integer.valueOf(DpConverter.dpToPx(46));
    }
}
