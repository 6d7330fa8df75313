/*
 * Click handler shared by two kinds of tap, chosen by an int kind. The view argument goes through
 * m_2.e, then the handler either hands the date to the picker and its listener or passes the event
 * info to a stored function; each call returns Unit.
 */
package app.schedule.datepicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import Tc.m_2;

import android.view.View;

import com.allevan.event.scheduleItem.ui.datepicker.FiniteDatePicker;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

public final class DatePickerTapAction implements Function1 {
    /**
     * Any value other than 0 takes the timeline branch, so target must then be a Function1 and
     * item an EventInfo, or invoke throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public final Object item;

    public DatePickerTapAction(int i, Object target, Object item) {
        this.kind = i;
        this.target = target;
        this.item = item;
    }

    /** The click on the button of a date of the picker. */
    public DatePickerTapAction(FiniteDatePicker picker, DatePickerViewData date) {
        this(0, picker, date);
    }

    public final Object invoke(Object obj) {
        // kind 0: a date button of the picker was tapped; otherwise: a timeline item was tapped
        switch (this.kind) {
            case 0:
                View it = (View) obj;
                int i = FiniteDatePicker.DEFAULT_MODE;
                m_2.e(it, "it");
                DatePickerViewData data = (DatePickerViewData) this.item;
                FiniteDatePicker finiteDatePicker = (FiniteDatePicker) this.target;
                // The picker handles the click first; its listener, if set, then gets the same
                // fullDate.
                finiteDatePicker.onDateClicked(data.fullDate);
                DateSelectedListener dateSelectedListener = finiteDatePicker.dateChangeListener;
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateSelected(data.fullDate);
                }
                return Unit.INSTANCE;
            default:
                View it2 = (View) obj;
                m_2.e(it2, "it");
                ((Function1) this.target).invoke((TimelineAdapter.EventInfo) this.item);
                return Unit.INSTANCE;
        }
    }
}
