package dateformat

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Dates and times as the event's screens show them. */
object DateFormatter {
    /**
     * [date] in [zone], in the locale's [dateStyle] for its day and [timeStyle] for its time; a null
     * style leaves that part out (both null give the ISO date and time).
     */
    @JvmStatic
    fun formatDate(date: ZonedDateTime, dateStyle: FormatStyle?, timeStyle: FormatStyle?, zone: ZoneId): String {
        val formatter = when {
            dateStyle != null && timeStyle != null -> DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle)
            dateStyle != null -> DateTimeFormatter.ofLocalizedDate(dateStyle)
            timeStyle != null -> DateTimeFormatter.ofLocalizedTime(timeStyle)
            else -> DateTimeFormatter.ISO_OFFSET_DATE_TIME
        }
        return formatter.format(date.withZoneSameInstant(zone))
    }
}
