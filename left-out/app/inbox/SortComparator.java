package app.inbox;

import app.search2.EntryComparator;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.event.data.TimedScheduleItem;
import com.allevan.interfacekit.inbox.InboxViewModel;
import com.allevan.interfacekit.inbox.Notifications;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

/**
 * Any kind orders schedule items (inbox notifications are ordered by NotificationDateComparator).
 */
public final class SortComparator implements Comparator {

    public final int kind;
    public final Object source;
    public final Object zone;

    public SortComparator(int kind, Object source, Object zone) {
        this.kind = kind;
        this.source = source;
        this.zone = zone;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            default:
                // Start times are compared only when the entry comparator returns a tie.
                int compare = ((EntryComparator) this.source).compare(o1, o2);
                if (compare == 0) {
                    return ((Ic.c_2) this.zone).compare(((TimedScheduleItem) o1).event.startTime, ((TimedScheduleItem) o2).event.startTime);
                }
                return compare;
        }
    }
}
