package timeformat

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.event.timeSlot.TimeSlot
import dateformat.DateFormatter.formatDate as formatDateTime
import java.time.ZoneId
import java.time.format.FormatStyle
import timezone.TimeZoneSource

/** The times of the schedule's rows. */
object TimeFormats {
    /**
     * The time slot's start and end ("12:00 – 13:30") in the event's time zone, in the locale's
     * short time style; only its start with [hideEndTime] or without an end, nothing without a start.
     */
    @JvmStatic
    fun formatTimeSlot(timeSlot: TimeSlot, hideEndTime: Boolean): String {
        val start = timeSlot.startDate ?: return ""
        val zone = zone() ?: start.zone
        val end = timeSlot.endDate
        val startText = formatDateTime(start, null, FormatStyle.SHORT, zone)
        return if (hideEndTime || end == null) startText else "$startText – ${formatDateTime(end, null, FormatStyle.SHORT, zone)}"
    }

    private fun zone(): ZoneId? =
        runCatching { (unwrap(ServiceLocator.container.resolve(TimeZoneSource::class, Unit, BindingParams())) as TimeZoneSource).zoneId }.getOrNull()
}
