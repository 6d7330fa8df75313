/*
 * A view click listener that forwards the captured schedule item's itemId, boxed as a Long, to the
 * holder's onDetailClick. Unlike ScheduleAddClickHandler, which passes the whole item, only the id
 * is forwarded.
 */
package app.schedule.list;

import Fc.D_2;

import Sc.l_2;

import Tc.m_2;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

public final class ScheduleDetailClickHandler implements l_2 {
    public final ScheduleListItem.ScheduleItem2 item;
    public final RepositoryContext viewModelHolder;

    public ScheduleDetailClickHandler(RepositoryContext repositoryContext, ScheduleListItem.ScheduleItem2 scheduleItem) {
        this.viewModelHolder = repositoryContext;
        this.item = scheduleItem;
    }

    @Override
    public final Object f(Object view) {
        m_2.e((View) view, "it");
        this.viewModelHolder.onDetailClick.invoke(Long.valueOf(this.item.itemId));
        return D_2.a;
    }
}
