package app.analytics;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of the "item_name" event parameter: the item name (kind 0 of the merged EventValueSupplier).
 */
public final class ItemNameParameterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new EventParameter("item_name");
    }
}
