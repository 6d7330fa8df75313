/*
 * A zero-argument action on a fragment whose type chooses the behavior. Type 0 treats owner as a
 * ScheduleListFragment and value as a ScheduleListState.Content2. It asks the view model for a
 * scroll position within those items and scrolls the schedule list there. Any other type treats
 * owner as a BaseListFragment and value as a Search, and navigates to the search's tap route link.
 * RunIfEnabled can wrap it so that it runs only when enabled.
 */
package app.schedule.list;

import Fc.D_2;

import Sc.a_2;

import kotlin.reflect.KProperty;

import app.fragment.BaseFragment2;
import app.lists.BaseListFragment;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListState;
import com.allevan.interfacekit.lists.Search;
import com.allevan.interfacekit.navigation.route.RouteNavigator;

public final class ScheduleSearchAction implements a_2 {
    public final BaseFragment2 owner;
    public final int type;
    public final Object value;

    public ScheduleSearchAction(BaseFragment2 owner, Object value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object a() {
        Object value = this.value;
        BaseFragment2 owner = this.owner;
        switch (this.type) {
            case 0:
                KProperty<Object>[] delegatedProperties = ScheduleListFragment.$$delegatedProperties;
                ScheduleListFragment scheduleListFragment = (ScheduleListFragment) owner;
                int position = scheduleListFragment.getViewModel().getScrollPosition(((ScheduleListState.Content2) value).items);
                scheduleListFragment.getViewBinding().scheduleList.scrollToPosition(position);
                return D_2.a;
            default:
                BaseListFragment baseListFragment = (BaseListFragment) owner;
                // The fragment is passed along with the route link to RouteNavigator's default
                // navigateTo.
                RouteNavigator.DefaultImpls.navigateTo((RouteNavigator) baseListFragment.routeDelegate.getValue(), ((Search) value).getOnTapRouteLink(), baseListFragment);
                return D_2.a;
        }
    }
}
