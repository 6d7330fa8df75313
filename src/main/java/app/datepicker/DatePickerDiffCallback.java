/*
 * Tells ListAdapter how to diff date lists. Two entries are the same item when their fullDate
 * values are equal, and they have the same contents when the whole DatePickerViewData is equal.
 */
package app.datepicker;

import androidx.recyclerview.widget.DiffUtil;

import app.schedule.datepicker.DatePickerViewData;

public final class DatePickerDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((DatePickerViewData) oldItem).equals((DatePickerViewData) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        DatePickerViewData datePickerViewData = (DatePickerViewData) oldItem;
        DatePickerViewData otherDatePickerViewData = (DatePickerViewData) newItem;
        return datePickerViewData.fullDate.equals(otherDatePickerViewData.fullDate);
    }
}
