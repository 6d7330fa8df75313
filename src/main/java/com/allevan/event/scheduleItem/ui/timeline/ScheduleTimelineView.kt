package com.allevan.event.scheduleItem.ui.timeline

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.allevan.event.data.TimedScheduleItem
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The timeline of one day: the hours over the width, one row per stage (in the stages' order) with
 * the stage's name and its items where their time slots fall, and the cursor at the current time
 * while the day's hours last ([updateCursor], once a minute).
 */
class ScheduleTimelineView(context: Context) : FrameLayout(context) {
    private val density = resources.displayMetrics.density
    private val minuteWidth = 2 * density
    private val labelWidth = (96 * density).toInt()
    private val headerHeight = (32 * density).toInt()
    private val rowHeight = (64 * density).toInt()

    private var start: ZonedDateTime? = null
    private var end: ZonedDateTime? = null

    /** Names the cursor; only it stays when the rows are built again. */
    val cursor = View(context).apply { setBackgroundColor(Color.RED); visibility = GONE }

    fun bind(items: List<TimedScheduleItem>, zone: ZoneId, localized: (String) -> String, onTap: (TimedScheduleItem) -> Unit) {
        removeAllViews()
        val timed = items.filter { it.timeSlot.startDate != null }
        if (timed.isEmpty()) return
        val first = timed.minOf { it.timeSlot.startDate!!.withZoneSameInstant(zone) }.truncatedTo(ChronoUnit.HOURS)
        val lastEnd = timed.maxOf { (it.timeSlot.endDate ?: it.timeSlot.startDate)!!.withZoneSameInstant(zone) }
        val last = lastEnd.truncatedTo(ChronoUnit.HOURS).let { if (it.isBefore(lastEnd)) it.plusHours(1) else it }
        start = first
        end = last

        val hour = DateTimeFormatter.ofPattern("HH:mm")
        var time = first
        while (!time.isAfter(last)) {
            addView(TextView(context).apply { text = hour.format(time) }, at(x(time), 0, LayoutParams.WRAP_CONTENT, headerHeight))
            time = time.plusHours(1)
        }
        val stages = timed.groupBy { it.stage }.entries.sortedWith(compareBy({ it.key?.order ?: Int.MAX_VALUE }, { it.key?.name.orEmpty() }))
        stages.forEachIndexed { row, (stage, ofStage) ->
            val top = headerHeight + row * rowHeight
            addView(TextView(context).apply { text = stage?.name?.let(localized).orEmpty() }, at(0, top, labelWidth, rowHeight))
            ofStage.forEach { item ->
                val itemStart = item.timeSlot.startDate!!.withZoneSameInstant(zone)
                val itemEnd = (item.timeSlot.endDate ?: itemStart).withZoneSameInstant(zone)
                addView(TextView(context).apply {
                    text = localized(item.scheduleItem.title)
                    setBackgroundColor(0x22000000)
                    setOnClickListener { onTap(item) }
                }, at(x(itemStart), top, (x(itemEnd) - x(itemStart)).coerceAtLeast(1), rowHeight - (4 * density).toInt()))
            }
        }
        addView(cursor, at(0, 0, (2 * density).toInt(), headerHeight + stages.size * rowHeight))
        updateCursor(ZonedDateTime.now(zone))
    }

    /** Puts the cursor at [now], shown only between the first and the last hour of the day. */
    fun updateCursor(now: ZonedDateTime) {
        val start = start ?: return
        val end = end ?: return
        cursor.visibility = if (now.isBefore(start) || now.isAfter(end)) GONE else VISIBLE
        (cursor.layoutParams as LayoutParams).leftMargin = x(now.withZoneSameInstant(start.zone))
        cursor.requestLayout()
    }

    /** Where [time] falls on the width. */
    fun x(time: ZonedDateTime): Int = labelWidth + (Duration.between(start, time).toMinutes() * minuteWidth).toInt()

    private fun at(left: Int, top: Int, width: Int, height: Int) = LayoutParams(width, height).apply {
        leftMargin = left
        topMargin = top
    }
}
