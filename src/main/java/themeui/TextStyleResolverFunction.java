/*
 * Adapts the ThemeProvider's TextStyleRepository to a three-argument function. The levels, a
 * fallback style type and a list of override styles go to resolveStyle, with the list turned into
 * the array it takes.
 */
package themeui;

import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyleResolverFunction implements Function3 {
    public final ThemeProvider resolver;

    public TextStyleResolverFunction(ThemeProvider delegate) {
        this.resolver = delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List<String> list = (List) obj;
        ResolvedTextStyle.TextStyleType delegateStyleResolver = (ResolvedTextStyle.TextStyleType) obj2;

        List<ResolvedTextStyle> main = (List) obj3;
        // All three arguments must be non-null. An empty overrides list is allowed and becomes a
        // zero-length array.
        Intrinsics.checkNotNullParameter(list, "levels");
        Intrinsics.checkNotNullParameter(delegateStyleResolver, "fallback");
        Intrinsics.checkNotNullParameter(main, "overrides");

        TextStyleRepository configTextStyleProvider = this.resolver.textStyles;

        // Convert the List to an Array
        ResolvedTextStyle[] baseTextStyles = main.toArray(new ResolvedTextStyle[0]);
        // Overrides keep their list order in the array. Arrays.copyOf makes a second array with
        // the same contents, so resolveStyle receives a different array from the one toArray
        // built.
        Object result = configTextStyleProvider.resolveStyle(list, delegateStyleResolver, Arrays.copyOf(baseTextStyles, baseTextStyles.length));

        return result;
    }
}
