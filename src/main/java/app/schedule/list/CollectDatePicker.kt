/*
 * Collects the view model's date picker state, binding and showing the picker when the state holds
 * dates and hiding it otherwise.
 */
package app.schedule.list

import android.view.View
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView
import com.allevan.event.scheduleItem.viewmodel.DisplayMode

internal suspend fun ScheduleListFragment.collectDatePicker() = viewModel().datePickerState.collect { datePickerState ->
    datePickerState.takeIf { it?.dates?.isNotEmpty() == true }?.let { state ->
        val datePickerMode = when (state.displayMode) {
            // Only DAILY maps to the daily mode; any other display mode shows the picker monthly.
            DisplayMode.DAILY -> DatePickerView.Mode.DAILY
            else -> DatePickerView.Mode.MONTHLY
        }
        binding().datePicker.bind(
            dates = state.dates,
            mode = datePickerMode,
            selectedDate = state.selectedDate
        )
        binding().datePicker.visibility = View.VISIBLE
    } ?: run { binding().datePicker.visibility = View.GONE }
}
