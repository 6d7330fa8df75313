/*
 * Converts a stored time slot entity into a TimeSlot. The event day is parsed with the shared
 * pattern, and the start and end dates go through DateParser with the same formatter.
 */
package app.timeslots;

import Tc.m_2;

import com.allevan.event.timeSlot.TimeSlot;

import dates.DateParser;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import timeslot.TimeSlotEntity;

public final class TimeSlotFactory {
    /**
     * The XXX part accepts an offset written with a colon, such as +02:00, or Z for a zero offset.
     */
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    public static final TimeSlot toTimeSlot(TimeSlotEntity timeSlotEntity) {
        m_2.e(timeSlotEntity, "<this>");
        String dayOfEvent = timeSlotEntity.dayOfEvent;
        m_2.e(dayOfEvent, "dayOfEvent");
        DateTimeFormatter dateTimeFormatter = formatter;
        // A dayOfEvent that does not match the pattern makes ZonedDateTime.parse throw
        // DateTimeParseException.
        ZonedDateTime parse = ZonedDateTime.parse(dayOfEvent, dateTimeFormatter);
        m_2.d(parse, "parse(...)");
        return new TimeSlot(timeSlotEntity.id, timeSlotEntity.scheduleItemId, parse, DateParser.parse(timeSlotEntity.startDate, dateTimeFormatter), DateParser.parse(timeSlotEntity.endDate, dateTimeFormatter));
    }
}
