package app.analytics;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of the "uri" event parameter: the uri (kind 0 of the merged EventDataSupplier).
 */
public final class UriParameterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new EventParameter("uri");
    }
}
