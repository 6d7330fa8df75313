/*
 * A text style function whose result does not depend on its three arguments. It always builds a
 * ResolvedTextStyle from the bodyS style's typeface and font size.
 */
package themeui;

import android.graphics.Typeface;

import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BodyTextStyleFactory implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List<Integer> weightOverrides = (List) obj;
        ResolvedTextStyle.TextStyleType style = (ResolvedTextStyle.TextStyleType) obj2;
        List<ResolvedTextStyle> fallback = (List) obj3;
        EmptyList typefaceOverrides = EmptyList.INSTANCE;
        // The arguments are still checked, so a null in any position throws NullPointerException.
        Intrinsics.checkNotNullParameter(weightOverrides, "<unused var>");
        Intrinsics.checkNotNullParameter(style, "<unused var>");
        Intrinsics.checkNotNullParameter(fallback, "<unused var>");
        ResolvedTextStyle.TextStyleType style2 = ResolvedTextStyle.TextStyleType.bodyS;
        // bodyS is read fresh on each call. Its typeface value must be a non-null Typeface, or the
        // check that follows fails.
        Object value = style2.getTypeface().getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        Typeface typeface = (Typeface) value;
        return new ResolvedTextStyle(typeface, style2.getFontSize());
    }
}
