package app.time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Reads dates. */
object DateParser {
    /** The date and time [text] gives in [formatter]'s format. */
    @JvmStatic
    fun parse(text: String, formatter: DateTimeFormatter): ZonedDateTime = ZonedDateTime.parse(text, formatter)
}
