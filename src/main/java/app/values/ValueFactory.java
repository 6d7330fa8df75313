package app.values;

import app.analytics.EventParameter;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of an event parameter, by kind: the events' kind 2 is the "item_id" parameter,
 * the item id.
 */
public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new EventParameter("item_id");
    }
}
