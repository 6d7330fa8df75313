package app.util

import android.content.res.Resources
import dateformat.DateFormatter.formatDate as formatDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlin.math.roundToInt

/** [this] density-independent pixels in whole pixels of the device's screen. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Whether this instant is [other]'s or later. */
fun ZonedDateTime.isAfterOrEqual(other: ZonedDateTime): Boolean = !isBefore(other)

/** Whether this instant is [other]'s or earlier. */
fun ZonedDateTime.isBeforeOrEqual(other: ZonedDateTime): Boolean = !isAfter(other)

/** This date and time in [zone], in the locale's [dateStyle] and [timeStyle] (a null style leaves that part out). */
fun ZonedDateTime.format(dateStyle: FormatStyle?, timeStyle: FormatStyle?, zone: ZoneId): String =
    formatDateTime(this, dateStyle, timeStyle, zone)
