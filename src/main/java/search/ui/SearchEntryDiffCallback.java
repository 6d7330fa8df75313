/*
 * Tells ListAdapter how to match search entries between lists. Two TitleSubtitle entries are the
 * same item when title, subtitle and image match. They have the same contents when their route
 * links match as well. Any pair that involves another ViewData type is neither.
 */
package search.ui;

import androidx.recyclerview.widget.DiffUtil;

import collect.Intrinsics;

import com.allevan.interfacekit.search.logic.SearchEntry;

public final class SearchEntryDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        SearchEntry.ViewData oldData = (SearchEntry.ViewData) oldItem;
        SearchEntry.ViewData newData = (SearchEntry.ViewData) newItem;
        if (oldData instanceof SearchEntry.ViewData.TitleSubtitle &&
                newData instanceof SearchEntry.ViewData.TitleSubtitle) {
            SearchEntry.ViewData.TitleSubtitle oldEntry = (SearchEntry.ViewData.TitleSubtitle) oldData;
            SearchEntry.ViewData.TitleSubtitle newEntry = (SearchEntry.ViewData.TitleSubtitle) newData;
            return Intrinsics.areEqual(oldEntry.title, newEntry.title) &&
                    Intrinsics.areEqual(oldEntry.subtitle, newEntry.subtitle) &&
                    Intrinsics.areEqual(oldEntry.image, newEntry.image) &&
                    Intrinsics.areEqual(oldEntry.getRouteLink(), newEntry.getRouteLink());
        }
        // Mixed or other types compare unequal, so DiffUtil treats them as a removal and an
        // insertion.
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SearchEntry.ViewData oldData = (SearchEntry.ViewData) oldItem;
        SearchEntry.ViewData newData = (SearchEntry.ViewData) newItem;
        if (oldData instanceof SearchEntry.ViewData.TitleSubtitle &&
                newData instanceof SearchEntry.ViewData.TitleSubtitle) {
            SearchEntry.ViewData.TitleSubtitle oldEntry = (SearchEntry.ViewData.TitleSubtitle) oldData;
            SearchEntry.ViewData.TitleSubtitle newEntry = (SearchEntry.ViewData.TitleSubtitle) newData;
            // Route link is left out here. An entry whose link alone changes therefore counts as
            // the same item with changed contents, and it is rebound rather than replaced.
            return Intrinsics.areEqual(oldEntry.title, newEntry.title) &&
                    Intrinsics.areEqual(oldEntry.subtitle, newEntry.subtitle) &&
                    Intrinsics.areEqual(oldEntry.image, newEntry.image);
        }
        return false;
    }
}
