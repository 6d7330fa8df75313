/*
 * Wraps a ScheduleSearchAction as a Runnable that calls its a() only when the enabled flag given
 * at construction is true.
 */
package app.schedule.list;

public final class RunIfEnabled implements Runnable {
    public final ScheduleSearchAction action;
    public final boolean enabled;

    public RunIfEnabled(boolean enabled, ScheduleSearchAction action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final void run() {
        if (this.enabled) {
            this.action.a();
        }
    }
}
