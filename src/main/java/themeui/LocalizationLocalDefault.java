package themeui;

import kotlin.jvm.functions.Function0;

/**
 * The localization local's value outside the theme: none, as the image client's.
 */
public final class LocalizationLocalDefault implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("LocalizationService isn't available in this Composition");
    }
}
