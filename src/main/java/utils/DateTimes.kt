package utils

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The date-time an ISO-8601 text names, or null for no text. Without a [zone] the text carries its
 * own offset or zone; with one, the text is a local date-time in that zone.
 */
fun String?.toZonedDateTime(zone: ZoneId?): ZonedDateTime? {
    val text = this ?: return null
    return if (zone == null) ZonedDateTime.parse(text) else LocalDateTime.parse(text).atZone(zone)
}
