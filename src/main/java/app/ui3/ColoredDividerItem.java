package app.ui3;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * A divider item drawn as a line of the given color.
 */
public final class ColoredDividerItem extends DividerDecoration.Item {

    public ColoredDividerItem(int color, boolean isPortrait, Integer horizontalMargin) {
        super(createDrawable(color), isPortrait, horizontalMargin);
    }

    private static GradientDrawable createDrawable(int color) {
        var drawable = new GradientDrawable();
        // The intrinsic size is 1 pixel wide and one dp high.
        // ColorStateList.valueOf gives the same colour in every state.
        drawable.setSize(1, DpConverter.toPx(1));
        drawable.setColor(ColorStateList.valueOf(color));
        return drawable;
    }
}
