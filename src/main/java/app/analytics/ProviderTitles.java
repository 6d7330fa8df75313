/*
 * Keeps a display title per analytics provider for a name, and serves as the base of EventName and
 * EventParameter. The constructor records the given name under the provider read from
 * ProviderDefaults, setTitleFor adds or replaces one provider's entry, and titleFor looks a
 * provider up and falls back to the default provider's entry. Entries are TitleSource objects:
 * Name carries a string, and NoTitle stands for a missing one.
 */
package app.analytics;

import kotlin.Pair;

import Gc.K_2;

import app.tracking.Provider;

import app.tracking.ProviderDefaults;

import java.util.LinkedHashMap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class ProviderTitles {
    private static final Companion Companion = new Companion();
    /**
     * Public and mutable, so callers other than setTitleFor can change entries; keys are providers
     * and values are TitleSource objects.
     */
    public final LinkedHashMap values;

    public ProviderTitles(String name) {
        Provider defaultProvider = (Provider) ProviderDefaults.defaultProvider.getValue();
        // A null name is stored as the shared NoTitle, whose title is null, rather than as a Name
        // holding null.
        Object title = name != null ? new Name(name) : NoTitle.INSTANCE;
        values = K_2.F(new Pair<>(defaultProvider, title));
    }

    /**
     * Gets the name for the specified provider.
     *
     * If no name is set for the provider,
     * the name set for the default provider is returned.
     *
     * @see #setTitleFor
     */
    public final String titleFor(Provider provider) {
        LinkedHashMap values = this.values;
        TitleSource source = (TitleSource) values.get(provider);
        // The fallback only happens when the provider has no entry at all. Example: built with
        // "x", titleFor(P) gives "x"; after setTitleFor(P, "y") it gives "y"; after setTitleFor(P,
        // null) it gives null, not "x".
        if (source == null) {
            source = (TitleSource) values.get((Provider) ProviderDefaults.defaultProvider.getValue());
        }
        // Returns null when neither the provider nor the default provider has an entry.
        return source != null ? source.getTitle() : null;
    }

    /**
     * Sets the specified name for the provider.
     *
     * @see #titleFor
     */
    public final void setTitleFor(Provider provider, String name) {
        Map values = this.values;
        // Replaces any earlier title for the provider. Setting the default provider's own entry
        // changes the fallback for every provider without an entry.
        values.put(provider, new Name(name));
    }

    public static final class Companion {}

    public static final class Name implements TitleSource {
        public final String name;
        public final String title;

        public Name(String name) {
            this.name = name;
            title = name;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Name)) {
                return false;
            }
            Name other = (Name) o;
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final String getTitle() {
            return title;
        }

        @Override
        public final int hashCode() {
            return name.hashCode();
        }

        @Override
        public final String toString() {
            return "Name(name=" + name + ")";
        }
    }

    public interface TitleSource {
        String getTitle();
    }

    /**
     * Has no equals override, so equality is by identity with the single INSTANCE.
     */
    public static final class NoTitle implements TitleSource {
        public static final NoTitle INSTANCE = new NoTitle();

        @Override
        public final String getTitle() {
            return null;
        }
    }
}
