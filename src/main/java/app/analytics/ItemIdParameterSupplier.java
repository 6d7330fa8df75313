package app.analytics;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of the "item_id" event parameter: the item id (kind 2 of the merged value factory, which the tree lacks).
 */
public final class ItemIdParameterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new EventParameter("item_id");
    }
}
