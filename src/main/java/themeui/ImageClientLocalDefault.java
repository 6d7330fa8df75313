package themeui;

import kotlin.jvm.functions.Function0;

/**
 * The image client local's value outside the theme: none (kind 2 of the merged
 * ScheduleDependencyProvider).
 */
public final class ImageClientLocalDefault implements Function0 {
    @Override
    public final Object invoke() {
                // Kind 2 always throws, signalling that no ImageClient was provided.
                throw new IllegalStateException("ImageClient isn't available in this Composition");
    }
}
