/*
 * Shows a date list inside a frame that takes its background colour from the current theme.
 * Construction inflates the layout, finds the ScrollableDatePicker child and attaches a
 * DatePickerAdapter to it. As the DatePickerCallback, it receives date clicks and new date lists.
 * A click moves the adapter's selected position, rebinds the old and new rows, and 100 ms later
 * resets the item spacing and scrolls to the chosen date.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import theme.ThemeProvider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.allevan.event.R

import app.schedule.datepicker.DateSelectedListener
import app.schedule.datepicker.DatePickerCallback
import app.schedule.datepicker.DatePickerViewData

import app.datepicker.DatePickerAdapter
import app.datepicker.DatePickerDiffCallback
import app.datepicker.DatePickerSelectionHandler
import app.datepicker.DatePickerUpdateAction

import app.ui3.ItemSpacingDecoration

import views.ViewLookup

import java.time.ZonedDateTime

import kotlin.math.abs
import kotlin.math.truncate

class DynamicDatePicker(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0), DatePickerCallback {

    val adapter = DatePickerAdapter(DatePickerDiffCallback())
    val picker: ScrollableDatePicker

    init {
        inflate(getContext(), R.layout.merge_dynamic_datepicker, this)
        // Construction fails with a NullPointerException naming the resource if the inflated
        // layout has no ddp_dates child.
        picker = ViewLookup.findChildView(this, R.id.ddp_dates) as ScrollableDatePicker?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ddp_dates))
        setBackgroundColor(ThemeProvider.current.colors.background())
        picker.setAdapter(adapter)
    }

    fun setDateChangeListener(listener: DateSelectedListener) {
        adapter.dateSelectListener = DatePickerSelectionHandler(listener, this)
    }

    override fun onDateClicked(selectedDate: ZonedDateTime) {
        // Dates match by ZonedDateTime equality, and every item is cast to DatePickerViewData;
        // when no date matches, the index is -1.
        val position = adapter.currentList.indexOfFirst { (it as DatePickerViewData).fullDate == selectedDate }
        // Rebinds the old selected row before the index moves, then the new one, so both rows show
        // the change.
        adapter.notifyItemChanged(adapter.selectedIndex)
        adapter.selectedIndex = position
        adapter.notifyItemChanged(position)
        picker.postDelayed({
            // Spread the visible dates evenly over the width beside the start padding, showing at least four.
            val itemWidth = picker.resources.getDimension(2131099753).toDouble()
            // Example: a width of 1080, an item of 120 and a start padding of 40 give 959.6
            // available; that truncates to 7 items using 840, so the gap is 119.6 / 7, about 17.
            val availableWidth = picker.width - 0.67 * itemWidth - picker.paddingStart
            var visibleCount = truncate(availableWidth / itemWidth)
            val tooNarrow = visibleCount < 4.0
            if (tooNarrow) {
                visibleCount = 4.0
            }
            val usedWidth = itemWidth * visibleCount
            // When the minimum of four is forced, the gap is 0 rather than negative.
            val gap: Number = if (tooNarrow) 0 else abs(availableWidth - usedWidth) / visibleCount
            // The old decoration is removed first so that spacing does not stack across clicks.
            val previous = picker.decoration
            if (previous != null) {
                picker.removeItemDecoration(previous)
            }
            val decoration = ItemSpacingDecoration(gap.toInt())
            picker.addItemDecoration(decoration)
            picker.decoration = decoration
            picker.scrollToPosition(position)
        }, 100L)
    }

    override fun onDatesUpdated(newReferenceDates: ArrayList<DatePickerViewData>?, selectedDate: ZonedDateTime) {
        // The listener is set before submitList so that it carries this update's selected date.
        adapter.listChangeListener = DatePickerUpdateAction(this, selectedDate)
        adapter.submitList(newReferenceDates)
    }

    /**
     * Scrolls the inner list through the overridden edge-aware scrollToPosition.
     */
    class ScrollToPositionTask(val picker: DynamicDatePicker, val position: Int): Runnable {
        override fun run() {
            picker.picker.scrollToPosition(position)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }

    /** The picker's list, as the selection handler scrolls it. */
    @JvmField
    val recyclerView: ScrollableDatePicker = picker
}

/** The position of the selected date. */
var DatePickerAdapter.selectedIndex: Int
    get() = selectedPosition
    set(value) {
        // Reads and writes the adapter's own selectedPosition.
        selectedPosition = value
    }
