/*
 * Resolves a color for a list of levels through the ThemeProvider's colors and falls back to a
 * supplied default. The result is returned as a boxed Compose color.
 */
package themeui;

import app.util.ColorConverter;

import Gc.q_2;

import com.allevan.interfacekit.color.Color;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorFromLevels implements Function2 {
    public final ThemeProvider resolver;

    public ColorFromLevels(ThemeProvider themeProvider) {
        this.resolver = themeProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List levels = (List) obj;
        Function0 defaultColor = (Function0) obj2;

        Intrinsics.checkNotNullParameter(levels, "levels");
        Intrinsics.checkNotNullParameter(defaultColor, "default");

        Integer valueOf = this.resolver.colors.getColor(levels);
        // The default supplier runs only when getColor returns null for these levels. Its result
        // must be a Color, which is converted to an int before q_2.d builds the long.
        long color = q_2.d(valueOf != null ? valueOf.intValue() : ColorConverter.toColorInt((Color) defaultColor.invoke()));

        return ComposeColors.box(color);
    }
}
