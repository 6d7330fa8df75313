/*
 * A view click listener that passes the schedule item captured at construction to the holder's
 * onAddClick callback. The clicked view is only checked, never read.
 */
package app.schedule.list;

import Fc.D_2;

import Sc.l_2;

import Tc.m_2;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

public final class ScheduleAddClickHandler implements l_2 {
    public final ScheduleListItem.ScheduleItem2 item;
    public final RepositoryContext viewModelHolder;

    public ScheduleAddClickHandler(RepositoryContext repositoryContext, ScheduleListItem.ScheduleItem2 scheduleItem) {
        this.viewModelHolder = repositoryContext;
        this.item = scheduleItem;
    }

    @Override
    public final Object f(Object view) {
        // The argument must be a View, or the cast throws.
        m_2.e((View) view, "it");
        this.viewModelHolder.onAddClick.invoke(item);
        return D_2.a;
    }
}
