/*
 * Single callback type carrying two unrelated actions, with first and second holding the context
 * for whichever action variant selects. For cards, it reads the current favourite flag and adds or
 * removes the card through the adapter's favourites controller, then tracks the matching analytics
 * event. For empty lists, it binds empty content to an EmptyView using the screen state and its
 * view model preferences.
 */
package app.widgets2;

import android.view.View;

import app.analytics.performers.AddToMyPerformersAnalytics;
import app.analytics.performers.RemoveFromMyPerformersAnalytics;
import app.list.favorites.ListContent;
import app.list.ui.ListScreenState;

import com.allevan.interfacekit.empty.ui.EmptyView;
import com.allevan.interfacekit.list.viewmodel.ListViewModel;

import core.CoreServices;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import tracking.Analytics;

public final class ItemActionHandler implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Callers must pair variant with matching objects. For 0, first is an ItemHolder and second a
     * CardItem; otherwise first is EmptyContent and second a ListScreenState. A mismatch fails
     * with ClassCastException inside invoke.
     */
    public ItemActionHandler(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Object secondValue = this.second;
        Object firstValue = this.first;
        // 0 toggles a card's favourite state, any other value binds an empty view
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                PerformersAdapter.ItemHolder itemHolder = (PerformersAdapter.ItemHolder) firstValue;
                HomeListItem.CardItem cardItem = (HomeListItem.CardItem) secondValue;
                // A null isFavorite counts as not favourite, so tapping such a card adds it.
                boolean isFavorite = Boolean.TRUE.equals(cardItem.isFavorite);
                String name = cardItem.name;
                PerformersAdapter performersAdapter = itemHolder.adapter;
                String itemId = cardItem.itemId;
                // The event carries the adapter's screen name and the card's id and name. These
                // are read before the controller call, so they reflect the card as it was tapped.
                if (isFavorite) {
                    performersAdapter.favoritesController.remove(cardItem);
                    Analytics.track(CoreServices.container(), new RemoveFromMyPerformersAnalytics(performersAdapter.screenName, itemId, name));
                } else {
                    performersAdapter.favoritesController.add(cardItem);
                    Analytics.track(CoreServices.container(), new AddToMyPerformersAnalytics(performersAdapter.screenName, itemId, name));
                }
                break;
            default:
                EmptyView emptyView = (EmptyView) arg;
                KProperty<Object>[] delegatedProperties = ListScreenState.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(emptyView, "view");
                ListScreenState listScreenState = (ListScreenState) secondValue;
                ListViewModel viewModel = listScreenState.getViewModel();
                // The empty view receives the content, the screen state itself and the view
                // model's current preferences.
                emptyView.bind((ListContent.EmptyContent) firstValue, listScreenState, viewModel.getPreferences());
                break;
        }
        return Unit.INSTANCE;
    }
}
