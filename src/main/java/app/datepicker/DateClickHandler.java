/*
 * Handles a click on one date button in the picker list. It works out the clicked holder's current
 * position and moves the adapter's single selection there. It then redraws the old and new rows
 * and reports the date and position to the adapter's selection listener, if one is set.
 */
package app.datepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.schedule.datepicker.DatePickerViewData;

/**
 * Built in DatePickerAdapter.onBindViewHolder for the item just bound, then handed to the click
 * debouncer, which invokes it with the clicked view.
 */
public final class DateClickHandler implements Function1 {

    public final DatePickerAdapter.DateViewHolder holder;
    public final DatePickerAdapter adapter;
    public final DatePickerViewData date;

    public DateClickHandler(
            DatePickerAdapter.DateViewHolder dateViewHolder,
            DatePickerAdapter datePickerAdapter,
            DatePickerViewData datePickerViewData) {
        this.holder = dateViewHolder;
        this.adapter = datePickerAdapter;
        this.date = datePickerViewData;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Position of the holder within the adapter it is bound to, or -1
        RecyclerView.Adapter bindingAdapter = this.holder.getBindingAdapter();
        int position = -1;
        if (bindingAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) this.holder.itemView.getParent();
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    position = this.holder.getAbsoluteAdapterPosition();
                    // The position is kept only if the holder is bound to the same adapter the
                    // RecyclerView shows; otherwise it becomes -1.
                    if (position == -1 || this.holder.getBindingAdapter() != adapter) {
                        position = -1;
                    }
                }
            }
        }
        DatePickerAdapter datePickerAdapter = this.adapter;
        int previousPosition = datePickerAdapter.selectedPosition;
        // The old row is notified before selectedPosition changes, so its rebind sees it
        // unchecked; the new row's rebind then sees it checked.
        datePickerAdapter.notifyItemChanged(previousPosition);
        datePickerAdapter.selectedPosition = position;
        datePickerAdapter.notifyItemChanged(position);
        DatePickerSelectionHandler datePickerSelectionHandler = datePickerAdapter.dateSelectListener;
        if (datePickerSelectionHandler != null) {
            DatePickerViewData datePickerViewData = this.date;
            // The listener gets the date captured by this handler at bind time, together with the
            // resolved position.
            datePickerSelectionHandler.invoke(datePickerViewData.fullDate, Integer.valueOf(position));
        }
        return Unit.INSTANCE;
    }
}
