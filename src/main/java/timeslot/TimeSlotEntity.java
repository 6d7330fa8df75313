/*
 * Holds one time slot row's fields and gives it value equality. Two rows are equal only when all
 * five fields match, and hashCode mixes those same fields. equals calls dayOfEvent.equals directly
 * but compares the two dates with Objects.equals.
 */
package timeslot;

import java.util.Objects;

/**
 * One time slot row: the schedule item it belongs to and its dates as text (yyyy-MM-dd'T'HH:mm:ssXXX).
 * dayOfEvent is required; startDate and endDate may be null.
 */
public final class TimeSlotEntity {
    public final long id;
    public final long scheduleItemId;
    public final String dayOfEvent;
    public final String startDate;
    public final String endDate;

    public TimeSlotEntity(long id, long scheduleItemId, String dayOfEvent, String startDate, String endDate) {
        this.id = id;
        this.scheduleItemId = scheduleItemId;
        this.dayOfEvent = dayOfEvent;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSlotEntity)) {
            return false;
        }
        TimeSlotEntity that = (TimeSlotEntity) other;
        // Objects.equals counts two nulls as equal, so two rows with the same ids and day and both
        // startDate null are equal.
        return id == that.id && scheduleItemId == that.scheduleItemId && dayOfEvent.equals(that.dayOfEvent)
                && Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal rows get the same hash, as
        // HashMap and HashSet need.
        return Objects.hash(id, scheduleItemId, dayOfEvent, startDate, endDate);
    }

    @Override
    public String toString() {
        return "TimeSlotEntity(id=" + id + ", scheduleItemId=" + scheduleItemId + ", dayOfEvent=" + dayOfEvent
                + ", startDate=" + startDate + ", endDate=" + endDate + ")";
    }
}
