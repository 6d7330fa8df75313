/*
 * Holds three shared event parameters, for item id, item name and data. Each is wrapped in a
 * kotlin Lazy, so it is built on first read through the matching accessor rather than when the
 * class loads.
 */
package app.analytics;

import kotlin.Lazy;

import app.values.ValueFactory;

import com.google.android.gms.internal.measurement.j0_2;

public final class EventParameters {
    public static final Lazy itemIdParameter = j0_2.C(new ValueFactory(2));
    public static final Lazy itemNameParameter = j0_2.C(new ItemNameParameterSupplier());
    public static final Lazy dataParameter = j0_2.C(new ItemCategoryParameterSupplier());

    static {
        // Created here but never read afterwards
        j0_2.C(new EventDataSupplier(0));
    }

    /**
     * The companion argument is never read. The cast fails with ClassCastException if the supplier
     * produced another type.
     */
    public static final EventParameter data(EventParameter.Companion companion) {
        return (EventParameter) dataParameter.getValue();
    }

    /**
     * The first call runs the ValueFactory supplier; later calls get the same value back from the
     * Lazy.
     */
    public static final EventParameter itemId(EventParameter.Companion companion) {
        return (EventParameter) itemIdParameter.getValue();
    }

    public static final EventParameter itemName(EventParameter.Companion companion) {
        return (EventParameter) itemNameParameter.getValue();
    }
}
