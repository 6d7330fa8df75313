/*
 * Looks up a colour int for a path given as an ArrayList. ColorRepository is resolved from the
 * passed LocaleSettings container, and its getColor result is used when non-null; otherwise the
 * default Color is converted by ColorConverter.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import util.DateParser;

import Tc.H_2;

import app.di.binding.BindingParams;

import app.locale.LocaleSettings;

import app.util.ColorConverter;

import com.allevan.interfacekit.color.repository.ColorRepository;

import com.allevan.interfacekit.color.Color;

import java.util.ArrayList;
import java.util.Arrays;

public final class ColorResolver {
    public static final int resolveColor(LocaleSettings data, ArrayList arrayList, Color color) {
        // defaultColor is checked first, so it must be non-null even when the repository has a
        // value.
        Intrinsics.checkNotNullParameter(color, "defaultColor");
        Object[] args = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        Integer resolved = ((ColorRepository) DateParser.unwrap(data.resolve(H_2.a.getOrCreateKotlinClass(ColorRepository.class), qualifier, new BindingParams(Arrays.copyOf(args, 0))))).getColor(arrayList);
        return resolved != null ? resolved.intValue() : ColorConverter.toColorInt(color);
    }

    /** The colour at the path [arrayList], else [color]: as {@link #resolveColor}. */
    public static int resolve(LocaleSettings data, ArrayList arrayList, Color color) {
        return resolveColor(data, arrayList, color);
    }
}
