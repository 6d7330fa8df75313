package themeui;

import android.graphics.Typeface;

import com.allevan.interfacekit.textstyle.subsystem.SubsystemTextStyle;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Apart from null checks, all three arguments are ignored; the result is always bodyS with no
 * typeface overrides.
 */
public final class BodyTextStyleFactory implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List<Integer> weightOverrides = (List) obj;
        SubsystemTextStyle.Preset style = (SubsystemTextStyle.Preset) obj2;
        List<SubsystemTextStyle> fallback = (List) obj3;
        EmptyList typefaceOverrides = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(weightOverrides, "<unused var>");
        Intrinsics.checkNotNullParameter(style, "<unused var>");
        Intrinsics.checkNotNullParameter(fallback, "<unused var>");
        SubsystemTextStyle.Preset style2 = SubsystemTextStyle.Preset.bodyS;
        // getValue must return non-null, or the check below throws.
        Object value = style2.typeface.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        Typeface typeface = (Typeface) value;
        return new SubsystemTextStyle(style2, typefaceOverrides, typeface);
    }
}
