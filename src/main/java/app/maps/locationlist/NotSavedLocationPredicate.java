package app.maps.locationlist;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import listitems.LocationListItems;

/**
 * Tells whether an item of the locations list leaves the favourites mode's list: a location the
 * user didn't save (sections stay). It stands for the R8-merged kind 2 of
 * app.presentation.ActionCardListener.
 */
public final class NotSavedLocationPredicate implements Function1<Object, Boolean> {
    public final Set<?> savedIds;

    public NotSavedLocationPredicate(Set<?> savedIds) {
        this.savedIds = savedIds;
    }

    @Override
    public final Boolean invoke(Object item) {
        if (item instanceof LocationListItems.LocationItem) {
            return !savedIds.contains(((LocationListItems.LocationItem) item).id);
        }
        return false;
    }
}
