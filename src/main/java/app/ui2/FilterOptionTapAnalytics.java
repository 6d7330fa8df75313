/*
 * Carries one filter-option tap as an analytics event. The constructor pairs the option label,
 * filter label and filter id with the item-id, item-name and data parameters. contribute logs them
 * under the event name "filter_select". The parameter map is built once, and the same map is
 * passed on every contribute call. equals, hashCode and toString cover the three labels, and
 * toString also reports a null screen name.
 */
package app.ui2;

import Gc.K_2;
import Tc.m_2;
import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;
import hashing.HashUtils;
import app.text.StringBuilderUtils;
import app.tracking.AnalyticsProvider;

import java.util.LinkedHashMap;

public final class FilterOptionTapAnalytics implements EventContributor {
    public final String optionLabel;
    public final String filterLabel;
    public final String filterId;
    public final LinkedHashMap options;

    public FilterOptionTapAnalytics(String optionLabel, String filterLabel, String filterId) {
        m_2.e(optionLabel, "optionLabel");
        m_2.e(filterLabel, "filterLabel");
        m_2.e(filterId, "filterId");
        this.optionLabel = optionLabel;
        this.filterLabel = filterLabel;
        this.filterId = filterId;
        // Example: tapping option "Rock" under filter "Genre" with id "genre" gives item id Rock,
        // item name Genre and data genre.
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        EventParameter.Companion companion = EventParameter.Companion;
        EventParameter itemIdParam = EventParameters.itemId(companion);
        pairs[0] = new kotlin.Pair<>(itemIdParam, optionLabel);
        EventParameter itemNameParam = EventParameters.itemName(companion);
        pairs[1] = new kotlin.Pair<>(itemNameParam, filterLabel);
        EventParameter dataParam = EventParameters.data(companion);
        pairs[2] = new kotlin.Pair<>(dataParam, filterId);
        this.options = K_2.F(pairs);
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        m_2.e(provider, "provider");
        m_2.e(EventName.Companion, "<this>");
        // A new EventName is built on each call, and the provider receives this instance's options
        // field itself.
        provider.logEvent(new EventName("filter_select"), this.options);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterOptionTapAnalytics)) {
            return false;
        }
        FilterOptionTapAnalytics other = (FilterOptionTapAnalytics) o;
        String otherOptionLabel = other.optionLabel;
        if (!m_2.a(this.optionLabel, otherOptionLabel)) {
            return false;
        }
        if (!m_2.a(this.filterLabel, other.filterLabel)) {
            return false;
        }
        if (!m_2.a(this.filterId, other.filterId)) {
            return false;
        }
        if (!m_2.a(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three strings in order, starting from the option label's hash times 31.
        int hash = this.optionLabel.hashCode() * 31;
        int withFilterLabel = HashUtils.combine(this.filterLabel, hash, 31);
        return HashUtils.combine(this.filterId, withFilterLabel, 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(new StringBuilder("FilterOptionTapEventAnalytics(optionLabel=").append(this.optionLabel)
                .append(", filterLabel=").append(this.filterLabel).append(", filterId="), this.filterId, ", screenName=null)");
    }
}
