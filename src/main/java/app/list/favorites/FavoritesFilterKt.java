/*
 * Narrows a list of content items by their tags. It combines the list state's own filtering
 * predicate with an optional predicate built from the chosen interests. The interest predicate is
 * made only when the MyInterests filter is selected and the interests catalogue is non-empty. In
 * that case each chosen id is looked up in the catalogue, the tags of the matches are gathered,
 * and the tags are joined with OR. The available predicates are then joined with AND and tested
 * against each item's tags; when none exists, the input list is returned as is.
 */
package app.list.favorites;

import Gc.C_2;

import collect.Intrinsics;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.interfacekit.interests.recipe.Interest;
import com.allevan.interfacekit.list.viewmodel.ListState;

import app.lists.ListContentRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public final class FavoritesFilterKt {
    /**
     * Throws InterestsNotFoundException when the interest filter is active but the chosen ids
     * yield no tags, for example ids that match no catalogue entry or whose entries have null
     * tags.
     */
    public static final List<ListContentRecord.ContentItem> filterItems(List<ListContentRecord.ContentItem> list, ListState listState, List<Interest> interests, Set<String> interestIds) throws InterestsNotFoundException {
        Predicate<List<String>> predicate;
        Object obj;
        // A null listState fails here with NullPointerException, before any other work.
        listState.getClass();
        if (listState.selectedFilters.contains(FavoritesFilterType.MyInterests) && !interests.isEmpty()) {
            ArrayList<List<String>> tagLists = new ArrayList<>();
            // Linear lookup: for each chosen id the catalogue is scanned from the start and the
            // first interest with an equal id wins, so the cost grows with the number of ids times
            // the catalogue size.
            for (String str : interestIds) {
                Iterator<Interest> interestIterator = interests.iterator();
                while (true) {
                    if (interestIterator.hasNext()) {
                        obj = interestIterator.next();
                        if (Intrinsics.areEqual(((Interest) obj).getId(), str)) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                Interest interest = (Interest) obj;
                List<String> tags;
                if (interest != null) {
                    tags = interest.getTags();
                } else {
                    tags = null;
                }
                // Ids with no catalogue match, and matches whose tags are null, add nothing here.
                if (tags != null) {
                    tagLists.add(tags);
                }
            }
            ArrayList allTags = Gc.s_2.C(tagLists);
            if (allTags.isEmpty()) {
                throw new InterestsNotFoundException("No interests found");
            }
            FilteringPredicate interestsFilter;
            if (!allTags.isEmpty()) {
                String item = (String) allTags.get(0);
                ArrayList otherTags = Gc.z_2.d0(allTags, item);
                // The first tag seeds the chain; if otherTags holds b and c after a, the result is
                // ((a OR b) OR c).
                interestsFilter = new FilteringPredicate.Tag(item);
                // Any of the selected interests' tags matches
                for (String tag : (ArrayList<String>) otherTags) {
                    interestsFilter = new FilteringPredicate.Logic(interestsFilter, FilteringPredicate.Operator.OR, new FilteringPredicate.Tag(tag));
                }
            } else {
                interestsFilter = null;
            }
            if (interestsFilter != null) {
                // compute may return null, and then no interest predicate is applied.
                FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = interestsFilter.compute(C_2.r);
                if (filteringPredicateComputed != null) {
                    predicate = filteringPredicateComputed.toPredicate();
                } else {
                    predicate = null;
                }
            } else {
                predicate = null;
            }
        } else {
            predicate = null;
        }
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed2 = listState.filteringPredicate;
        // The list state's predicate comes first and the interest predicate second, and either may
        // be null.
        Iterator predicates = Gc.o_2.k0(new Predicate[]{filteringPredicateComputed2 != null ? filteringPredicateComputed2.toPredicate() : null, predicate}).iterator();
        Object combined = null;
        // Folds the predicates left to right with and, so an item must satisfy every one; a single
        // predicate is used on its own.
        if (predicates.hasNext()) {
            combined = predicates.next();
            while (predicates.hasNext()) {
                Predicate next = (Predicate) predicates.next();
                combined = ((Predicate) combined).and(next);
                Intrinsics.checkNotNullExpressionValue(combined, "and(...)");
            }
        }
        Predicate combinedPredicate = (Predicate) combined;
        // Null means no filter at all, and the caller gets back the same list object it passed in;
        // otherwise a new list is built, keeping the original order.
        if (combinedPredicate != null) {
            ArrayList<ListContentRecord.ContentItem> filtered = new ArrayList<>();
            for (ListContentRecord.ContentItem contentItem : list) {
                if (combinedPredicate.test(contentItem.tags)) {
                    filtered.add(contentItem);
                }
            }
            list = filtered;
        }
        return list;
    }
}
