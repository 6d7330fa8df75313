/*
 * Comparator with two modes chosen by kind. Kind 0 orders inbox notifications by their parsed
 * dates. Any other kind orders schedule items with an EntryComparator and falls back to start
 * dates. What source and zone hold depends on kind, so the constructor arguments must match the
 * chosen mode.
 */
package app.inbox;

import app.search2.EntryComparator;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.event.data.TimedScheduleItem;
import com.allevan.interfacekit.inbox.InboxViewModel;
import com.allevan.interfacekit.inbox.Notifications;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

public final class SortComparator implements Comparator {

    public final int kind;
    /**
     * Kind 0: the InboxViewModel whose timestampFormatter parses dates. Other kinds: the primary
     * EntryComparator.
     */
    public final Object source;
    /**
     * Kind 0: the ZoneId both dates are converted into. Other kinds: the Comparator applied to
     * start dates on ties.
     */
    public final Object zone;

    public SortComparator(int kind, Object source, Object zone) {
        this.kind = kind;
        this.source = source;
        this.zone = zone;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            // o2 is passed before o1 to reverse the order. Both date strings are parsed again on
            // every comparison.
            case 0:
                // Newest notification first
                return j0_2.o(ZonedDateTime.parse(((Notifications.Notification) o2).getDate(), ((InboxViewModel) this.source).timestampFormatter).withZoneSameInstant((ZoneId) this.zone), ZonedDateTime.parse(((Notifications.Notification) o1).getDate(), ((InboxViewModel) this.source).timestampFormatter).withZoneSameInstant((ZoneId) this.zone));
            default:
                int compare = ((EntryComparator) this.source).compare(o1, o2);
                // When the primary comparison returns 0, start dates decide the order through the
                // comparator held in zone.
                if (compare == 0) {
                    return ((Comparator) this.zone).compare(((TimedScheduleItem) o1).getTimeSlot().getStartDate(), ((TimedScheduleItem) o2).getTimeSlot().getStartDate());
                }
                return compare;
        }
    }
}
