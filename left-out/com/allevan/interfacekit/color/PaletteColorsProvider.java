package com.allevan.interfacekit.color;

import kotlin.jvm.functions.Function0;

/**
 * The palette-colours lambda that the decompiled code had merged into
 * app.conditions.parser.ConditionProvider as its kinds other than 0; no file names it. It waits
 * here for the theme colours.
 */
public final class PaletteColorsProvider implements Function0 {
    @Override
    public final Object invoke() {
        ColorProvider.Companion.getClass();
        return ColorProvider.Holder.get().palette.colors;
    }
}
