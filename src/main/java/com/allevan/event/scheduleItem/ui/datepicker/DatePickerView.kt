package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.schedule.datepicker.DatePickerCallback
import app.schedule.datepicker.DatePickerViewData
import app.schedule.datepicker.DateSelectedListener
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

/**
 * The schedule's date picker: the full date of a one-day event, else a button per day (per month
 * in the monthly mode), the selected one checked, the days of a week side by side and more of them
 * scrolling across; a tap on another hands its date to the listener.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** How the picker offers the dates: a day at a time, or the months. */
    enum class Mode { DAILY, MONTHLY }

    private var listener: DateSelectedListener? = null

    private var picker: DatePickerCallback? = null

    fun setDateChangeListener(listener: DateSelectedListener) {
        this.listener = listener
        (picker as? FiniteDatePicker)?.setDateChangeListener(listener)
        (picker as? DynamicDatePicker)?.setDateChangeListener(listener)
    }

    fun bind(dates: List<ZonedDateTime>, mode: Mode, selectedDate: ZonedDateTime) {
        val locale = Locale.getDefault()
        val shown = if (mode == Mode.MONTHLY) dates.distinctBy { it.year to it.month }.map { it.withDayOfMonth(1) } else dates
        val viewData = ArrayList(
            shown.map { date ->
                if (mode == Mode.MONTHLY) {
                    DatePickerViewData(date.year.toString(), date.month.getDisplayName(TextStyle.SHORT, locale), DateTimeFormatter.ofPattern("LLLL yyyy", locale).format(date), date)
                } else {
                    DatePickerViewData(date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale), date.dayOfMonth.toString(), DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(date), date)
                }
            },
        )
        val selected = if (mode == Mode.MONTHLY) selectedDate.withDayOfMonth(1) else selectedDate
        val current = picker
        val next = when {
            viewData.size == 1 -> current as? OneDayDatePicker ?: OneDayDatePicker(context, null)
            viewData.size <= FINITE_DAYS -> current as? FiniteDatePicker ?: FiniteDatePicker(context, null).also { finite -> listener?.let(finite::setDateChangeListener) }
            else -> current as? DynamicDatePicker ?: DynamicDatePicker(context, null).also { dynamic -> listener?.let(dynamic::setDateChangeListener) }
        }
        if (next !== current) {
            removeAllViews()
            addView(next as android.view.View)
            picker = next
        }
        next.onDatesUpdated(viewData, selected)
    }

    private companion object {
        /** The days the side-by-side picker has buttons for. */
        const val FINITE_DAYS = 7
    }
}
