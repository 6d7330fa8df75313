/*
 * A zero-argument action bound to one top bar button of a ScheduleListFragment. When called, it
 * reads the button's onClick, checks it and dispatches it to the actions of the fragment's view
 * model.
 */
package app.schedule.list;

import Fc.D_2;

import Sc.a_2;

import Tc.m_2;

import kotlin.reflect.KProperty;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.interfacekit.topbar.TopBarState;

public final class ScheduleTopBarAction implements a_2 {
    public final TopBarState.TopBarButton button;
    public final ScheduleListFragment screen;

    public ScheduleTopBarAction(ScheduleListFragment screen, TopBarState.TopBarButton button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public final Object a() {
        KProperty<Object>[] delegatedProperties = ScheduleListFragment.$$delegatedProperties;
        ScheduleListFragment scheduleListFragment = this.screen;
        // The view model is fetched when the action runs, not when it is constructed.
        ScheduleListViewModel viewModel = scheduleListFragment.getViewModel();
        // onClick must be a ScheduleAction; any other type throws ClassCastException here.
        ScheduleAction action = (ScheduleAction) this.button.getOnClick();
        m_2.e(action, "action");
        viewModel.getActions().dispatch(action);
        return D_2.a;
    }
}
