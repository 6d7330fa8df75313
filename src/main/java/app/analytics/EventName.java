/*
 * Names an analytics event. The name seeds the default provider's title through ProviderTitles and
 * alone decides equality, hashing and the printed form.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class EventName extends ProviderTitles {
    public static final Companion Companion = new Companion();
    public final String name;

    public EventName(String name) {
        super(name);
        this.name = name;
    }

    /**
     * Titles set later per provider with setTitleFor are ignored, so two EventNames built from "a"
     * stay equal after one gets a different title.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventName)) {
            return false;
        }
        EventName other = (EventName) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null name, although equals treats two null names as equal.
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "EventName(name=" + name + ")";
    }

    public static final class Companion {}
}
