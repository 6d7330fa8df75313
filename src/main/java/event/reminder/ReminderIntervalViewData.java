/*
 * Describes one reminder interval choice, a number of minutes and the label shown for it, with
 * value equality over both fields.
 */
package event.reminder;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderIntervalViewData {
    public final int minutes;
    public final String text;

    public ReminderIntervalViewData(int minutes, String text) {
        this.minutes = minutes;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        // Two intervals with the same minutes but different labels are not equal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReminderIntervalViewData)) {
            return false;
        }
        ReminderIntervalViewData other = (ReminderIntervalViewData) o;
        int minutes = other.minutes;
        if (this.minutes != minutes) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: minutes 15 gives 15 * 31 = 465, and the text's hash is added to that. A null
        // text throws here, although equals accepts it.
        int i = Integer.hashCode(minutes) * 31;
        return text.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ReminderIntervalViewData(minutes=" + minutes + ", text=" + text + ")";
    }
}
