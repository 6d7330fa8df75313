package factories;

import kotlin.jvm.functions.Function0;

/**
 * The localization local's value outside the theme (kind 2, the one the composition locals
 * build): none, as the image client's.
 */
public final class LocalValueFactory implements Function0 {
    public final int kind;

    public LocalValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("LocalizationService isn't available in this Composition");
    }
}
