package app.analytics;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of the "item_category" event parameter: the item category, which the widget events carry as their data (kind 1 of the merged tabbar2 ConfigSupplier).
 */
public final class ItemCategoryParameterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new EventParameter("item_category");
    }
}
