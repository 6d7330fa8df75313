/*
 * Names an analytics event parameter and keeps shared instances for common content and item
 * parameters as static fields. Like EventName, it passes its name to ProviderTitles as the default
 * provider's title, and it compares, hashes and prints by that name only.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class EventParameter extends ProviderTitles {
    /**
     * Declared before the shared parameters because Java runs static initializers in textual
     * order; moving it below them would pass a null Companion to the ContentParametersKt getters.
     */
    public static final Companion Companion = new Companion();
    /** The shown item's id and name, and an item's id, name and category, as the screens' Kotlin code reads them (see ContentParameters.kt). */
    public static final EventParameter contentId = ContentParametersKt.getContentId(Companion);
    public static final EventParameter contentName = ContentParametersKt.getContentName(Companion);
    public static final EventParameter itemId = ContentParametersKt.getItemId(Companion);
    public static final EventParameter itemName = ContentParametersKt.getItemName(Companion);
    public static final EventParameter data = ContentParametersKt.getData(Companion);
    public final String name;

    public EventParameter(String name) {
        super(name);
        this.name = name;
    }

    /**
     * Equal names mean equal parameters even when their per-provider titles differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventParameter)) {
            return false;
        }
        EventParameter other = (EventParameter) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null name passes equals but throws here.
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "EventParameter(name=" + name + ")";
    }

    public static final class Companion {}
}
