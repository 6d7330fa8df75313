/*
 * List action carrying a computed filtering predicate, which may be null, with value equality on
 * that predicate.
 */
package app.list.favorites;

import collect.Intrinsics;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.interfacekit.list.viewmodel.ListAction;

public final class FilteringUpdated extends ListAction {
    public final FilteringPredicate.FilteringPredicateComputed filteringPredicate;

    public FilteringUpdated(FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed) {
        // Unlike most actions here, the value is not null-checked, so null is accepted.
        this.filteringPredicate = filteringPredicateComputed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilteringUpdated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteringPredicate, ((FilteringUpdated) obj).filteringPredicate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = this.filteringPredicate;
        // A null predicate hashes to 0, consistent with equals treating two null predicates as
        // equal.
        return filteringPredicateComputed == null ? 0 : filteringPredicateComputed.hashCode();
    }

    public final String toString() {
        return "FilteringUpdated(filteringPredicate=" + this.filteringPredicate + ")";
    }
}
