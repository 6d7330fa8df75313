/*
 * One Function1 whose behaviour depends on kind. Kind 0 opens a search entry's route from a
 * SearchFragment, kind 1 closes a SheetFragment on click, and other kinds compare a schedule
 * item's contents against the stored target item. The argument and target must have the types that
 * match the kind, because each branch casts both.
 */
package search.ui;

import android.view.View;

import app.schedule.list.ScheduleItemDiffCallback;

import kotlin.Unit;

import collect.Intrinsics;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;
import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.search.logic.SearchEntry;

import functions.Function1;

import kotlin.reflect.KProperty;

import sheets.SheetFragment;

public final class EntryActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public EntryActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                SearchEntry.ViewData viewData = (SearchEntry.ViewData) p0;
                Intrinsics.checkNotNullParameter(viewData, "entry");
                SearchFragment searchFragment = (SearchFragment) this.target;
                KProperty<Object>[] properties = SearchFragment.delegatedProperties;
                // Navigation is skipped when the fragment has no host activity, and Unit is still
                // returned.
                if (searchFragment.getHostActivity() != null) {
                    RouteNavigator.DefaultImpls.navigate(
                            (RouteNavigator) searchFragment.routeNavigator.getValue(),
                            viewData.getRouteLink(),
                            searchFragment);
                }
                return Unit.INSTANCE;
            case 1:
                View view = (View) p0;
                SheetFragment.Companion companion = SheetFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "it");
                ((SheetFragment) this.target).close();
                return Unit.INSTANCE;
            default:
                ScheduleListItem scheduleListItem = (ScheduleListItem) p0;
                Intrinsics.checkNotNullParameter(scheduleListItem, "oldItem");
                // Returns the Boolean from contentsSame, with the argument as the first item and
                // the stored target as the second.
                return ScheduleItemDiffCallback.contentsSame(scheduleListItem, (ScheduleListItem) this.target);
        }
    }
}
