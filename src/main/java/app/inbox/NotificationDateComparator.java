package app.inbox;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.inbox.InboxViewModel;
import com.allevan.interfacekit.inbox.Notifications;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

/**
 * Orders inbox notifications by their date in a time zone (the inbox part of SortComparator).
 */
public final class NotificationDateComparator implements Comparator {

    public final Object source;
    public final Object zone;

    public NotificationDateComparator(Object source, Object zone) {
        this.source = source;
        this.zone = zone;
    }

    @Override
    public final int compare(Object o1, Object o2) {
            // Both dates are parsed again on every comparison with the view model's formatter. An
            // unparsable date throws DateTimeParseException.
                // Newest notification first
                return j0_2.o(ZonedDateTime.parse(((Notifications.Notification) o2).getDate(), ((InboxViewModel) this.source).timestampFormatter).withZoneSameInstant((ZoneId) this.zone), ZonedDateTime.parse(((Notifications.Notification) o1).getDate(), ((InboxViewModel) this.source).timestampFormatter).withZoneSameInstant((ZoneId) this.zone));
    }
}
