/*
 * Comparator whose behaviour is fixed by kind at construction. Its compare passes one key from
 * each argument to j0_2.o.
 */
package app.search2;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.event.data.TimedScheduleItem;
import com.allevan.interfacekit.search.logic.SearchEntry;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // kind 0 takes lowercase titles of SearchEntry.ViewData; any other value takes the start
        // dates of TimedScheduleItem time slots. Arguments of the wrong type for kind fail the
        // cast with ClassCastException.
        return switch (this.kind) {
            case 0 -> j0_2.o(((SearchEntry.ViewData) a).getLowercaseTitle(), ((SearchEntry.ViewData) b).getLowercaseTitle());
            default -> j0_2.o(((TimedScheduleItem) a).getTimeSlot().getStartDate(), ((TimedScheduleItem) b).getTimeSlot().getStartDate());
        };
    }
}
