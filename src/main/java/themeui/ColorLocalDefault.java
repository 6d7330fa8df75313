package themeui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * The colour local's value outside the theme: a colour lookup that answers every path with the
 * same colour (kind 0 of the merged DefaultValueProvider).
 */
public final class ColorLocalDefault implements Function0 {
    @Override
    public final Object invoke() {
                    // reading the field makes sure CompositionLocals is initialised
                    StaticProvidableCompositionLocal firstLocal = CompositionLocals.firstLocal;
                    return ColorLocalFactory.instance;
    }
}
