/*
 * Holds the paused state of ScheduleItemDetailFragment.createEventParams. That state is a label,
 * the value passed to q, and two LinkedHashMap locals that survive across calls. q records the
 * value, marks label and calls createEventParams again with this object, so all further work
 * happens inside that method.
 */
package app.schedule.detail;

import Lc.e_2;

import java.util.LinkedHashMap;

@e_2(c = "com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment", f = "ScheduleItemDetailFragment.kt", l = 82, m = "createEventParams")
public final class CreateEventParamsContinuation extends Lc.c_2 {
    public int label;
    public Object result;
    public final ScheduleItemDetailFragment outer;
    public LinkedHashMap params;
    public LinkedHashMap sortedParams;

    public CreateEventParamsContinuation(ScheduleItemDetailFragment fragment, Lc.c_2 completion) {
        super(completion);
        this.outer = fragment;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label. For example, label 1 becomes
        // 0x80000001, which is -2147483647.
        label |= 0x80000000;
        return ScheduleItemDetailFragment.createEventParams(this.outer, this);
    }
}
