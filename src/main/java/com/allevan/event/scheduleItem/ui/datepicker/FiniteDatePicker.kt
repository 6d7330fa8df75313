/*
 * A row of prebuilt date buttons for choosing among a fixed set of dates. onDatesUpdated stores
 * the dates and fills the buttons in order. It hides the unused buttons and wires each used one to
 * a debounced tap action carrying this picker and its date, then marks the selected date.
 * onDateClicked checks each button whose stored date equals the given one and unchecks the others.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import databinding.FiniteDatePickerBinding
import app.schedule.datepicker.DatePickerCallback
import app.schedule.datepicker.DatePickerTapAction
import app.schedule.datepicker.DatePickerViewData
import app.schedule.datepicker.DateSelectedListener
import java.time.ZonedDateTime
import theme.AppColors
import viewutils.setOnClickListenerWithDebounce

/**
 * This view widget is used for selecting a date from a finite number of possible values range.
 */
class FiniteDatePicker(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), DatePickerCallback {

    private val binding: FiniteDatePickerBinding = FiniteDatePickerBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.finite_date_picker, this, false).also(::addView)
    )

    /**
     * Set directly or through setDateChangeListener.
     */
    @JvmField var dateChangeListener: DateSelectedListener? = null

    /**
     * Dates in button order: index i belongs to the i-th DatePickerButton child of the root.
     */
    private var dates: List<DatePickerViewData> = emptyList()

    init {
        val themeColors = AppColors.current
        binding.root.setBackgroundColor(themeColors.components.backgroundColor())
    }

    override fun onDateClicked(selectedDate: ZonedDateTime) {
        // Only direct children of the root are considered, in layout order, matching the indices
        // used in onDatesUpdated.
        val dateHolder = binding.root.children.filterIsInstance<DatePickerButton>().toList()
        // Buttons past the end of dates get null from getOrNull, which never equals the date, so
        // they are unchecked.
        dateHolder.forEachIndexed { index, button ->
            button.isChecked = dates.getOrNull(index)?.fullDate == selectedDate
        }
    }

    override fun onDatesUpdated(dates: ArrayList<DatePickerViewData>, selectedDate: ZonedDateTime) {
        this.dates = dates

        val dateHolder = binding.root.children.filterIsInstance<DatePickerButton>().toList()

        // Hides every button first, so buttons left over from a longer earlier list stay hidden.
        dateHolder.forEach { button -> button.visibility = View.GONE }
        dates.forEachIndexed { index, date ->
            if (index < dateHolder.size) {
                val button = dateHolder[index]
                button.setDate(date)
                button.visibility = View.VISIBLE
                button.isChecked = false
                button.setOnClickListenerWithDebounce(1000, DatePickerTapAction(this, date))
            }
        }

        // Checks the selected date's button after every shown button was reset to unchecked.
        onDateClicked(selectedDate)
    }

    fun setDateChangeListener(listener: DateSelectedListener) {
        this.dateChangeListener = listener
    }

    companion object {
        /** The days' buttons show one day each. */
        const val DEFAULT_MODE = 0
    }
}
