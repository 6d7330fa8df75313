package dates

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone

/**
 * Reads the dates the content writes in ISO 8601.
 */
object DateParser {
    /**
     * The instant of a date-time with its offset ("2026-07-14T20:00:00+02:00"), or of the start of
     * a date ("2026-07-14") in [timeZone], else in the device's.
     */
    @JvmStatic
    fun fastParseIso(text: String, timeZone: TimeZone?): Date =
        if (text.contains('T')) {
            Date.from(OffsetDateTime.parse(text).toInstant())
        } else {
            Date.from(LocalDate.parse(text).atStartOfDay(timeZone?.toZoneId() ?: ZoneId.systemDefault()).toInstant())
        }

    /** The date-time of [text] in [formatter]'s pattern; null without a text. */
    @JvmStatic
    fun parse(text: String?, formatter: DateTimeFormatter): ZonedDateTime? = text?.let { ZonedDateTime.parse(it, formatter) }
}
