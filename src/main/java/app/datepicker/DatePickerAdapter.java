/*
 * Binds a list of DatePickerViewData items to checkable date buttons and tracks one selected
 * position. Each bind sets the button's date and checked state and attaches a fresh
 * DateClickHandler through ViewClickDebouncer. Clicks move selectedPosition and call
 * dateSelectListener. Each list change applied by ListAdapter calls listChangeListener.
 */
package app.datepicker;

import clicks.ViewClickDebouncer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.datepicker.DatePickerViewData;

import theme.AppColors;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import java.util.List;

public final class DatePickerAdapter extends ListAdapter {
    /**
     * Index of the checked row. As an int field it starts at 0, so the first item shows checked
     * until a click or caller changes it.
     */
    public int selectedPosition;
    /**
     * Called by DateClickHandler with the clicked date and position; may stay null, in which case
     * clicks only move the check.
     */
    public DatePickerSelectionHandler dateSelectListener;
    /**
     * Run with no arguments from onCurrentListChanged; may stay null.
     */
    public DatePickerUpdateAction listChangeListener;

    public DatePickerAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
        DatePickerViewData datePickerViewData = (DatePickerViewData) getItem(position);
        Intrinsics.checkNotNull(datePickerViewData);
        DatePickerButton datePickerButton = dateViewHolder.dateButton;
        datePickerButton.setDate(datePickerViewData);
        // The checked state is derived only from selectedPosition, so a recycled button that was
        // checked for another row is reset on rebind.
        datePickerButton.setChecked(this.selectedPosition == position);
        // Each bind attaches a new handler holding this row's holder and data, replacing whatever
        // the recycled button had before.
        ViewClickDebouncer.debounceClick(datePickerButton, 1000, new DateClickHandler(dateViewHolder, this, datePickerViewData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Object checkedStateSet = DatePickerButton.CHECKED_STATE_SET;
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The background color is read from AppColors' current colors only here at creation, not
        // on bind.
        DatePickerButton datePickerButton = new DatePickerButton(context, null, 6);
        datePickerButton.setBackgroundColor(AppColors.INSTANCE.getCurrent().getColors().backgroundColor());
        return new DateViewHolder(datePickerButton);
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        DatePickerUpdateAction datePickerUpdateAction = this.listChangeListener;
        if (datePickerUpdateAction != null) {
            datePickerUpdateAction.invoke();
        }
    }

    /**
     * The button is both the holder's itemView and its only view.
     */
    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public final DatePickerButton dateButton;

        public DateViewHolder(DatePickerButton datePickerButton) {
            super(datePickerButton);
            this.dateButton = datePickerButton;
        }
    }
}
