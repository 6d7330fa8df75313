/*
 * Reducer that leaves the list state as it is and only reports analytics for favorite-related
 * actions. Add and remove taps each send a FavoriteTapEvent named by the layout's analytics
 * configuration. A reload sends a snapshot of the list state, deduplicated against the last
 * snapshot sent. Every action, tracked or not, ends by handing the incoming state to
 * NavigationUtils.of.
 */
package app.list.favorites;

import navigation.NavigationUtils;

import app.analytics.EventName;

import collect.Intrinsics;

import com.allevan.interfacekit.list.initializer.ListLayoutData;
import com.allevan.interfacekit.list.viewmodel.ListAction;
import com.allevan.interfacekit.list.viewmodel.ListState;

import listing.FavoriteTapEvent;
import listing.FavoritesListState;

import metrics.MetricsListener;

import architecture.Reducer;
import architecture.ReducerResult;

public final class FavoritesReducer implements Reducer {
    /**
     * The last snapshot sent to the tracker; it is null until the first reload, so the first
     * reload is always reported.
     */
    public FavoritesListState lastFavoritesState;
    public final ListLayoutData layoutData;
    public final MetricsListener tracker;

    public FavoritesReducer(MetricsListener metricsListener, ListLayoutData listLayoutData) {
        this.tracker = metricsListener;
        this.layoutData = listLayoutData;
    }

    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        ListState state = (ListState) obj;
        ListAction action = (ListAction) obj2;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");
        ListLayoutData.Analytics analytics = this.layoutData.analytics;
        if (action instanceof TappedAddToMyFavorites) {
            // The item id is sent in its toString form, and the item name may be null.
            this.tracker.track(new FavoriteTapEvent(new EventName(analytics.addToFavoritesEvent), analytics.screenName, ((TappedAddToMyFavorites) action).listItemId.toString(), ((TappedAddToMyFavorites) action).itemName));
        } else if (action instanceof TappedRemoveFromMyFavorites) {
            this.tracker.track(new FavoriteTapEvent(new EventName(analytics.removeFromFavoritesEvent), analytics.screenName, ((TappedRemoveFromMyFavorites) action).listItemId.toString(), ((TappedRemoveFromMyFavorites) action).itemName));
        } else if (action instanceof ListAction.ItemsReloaded) {
            // A null filtering predicate is recorded as the text null by String.valueOf.
            FavoritesListState favoritesListState = new FavoritesListState(analytics.screenName, analytics.contentType, this.layoutData.listMode, state.selectedFilters.contains(FavoritesFilterType.MyFavorites), String.valueOf(state.filteringPredicate));
            // Only report the list state when it differs from the last one reported
            FavoritesListState favoritesListState2 = Intrinsics.areEqual(favoritesListState, this.lastFavoritesState) ? null : favoritesListState;
            if (favoritesListState2 != null) {
                // Updated only when a snapshot is sent, so two reloads with equal state report
                // once: the second snapshot compares equal and is dropped.
                this.lastFavoritesState = favoritesListState2;
                this.tracker.track(favoritesListState2);
            }
        }
        // Every action reaches this point; action types other than the three above cause no
        // tracking.
        return NavigationUtils.of(state);
    }
}
