/*
 * Continuation for ScheduleItemSource.count: it remembers the repository it was made for, and on
 * resume stores the value and calls count on that same repository with itself.
 */
package myschedule;

import com.allevan.event.scheduleItem.ScheduleItemSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.scheduleItem.MyScheduleCounter", f = "MyScheduleCounter.kt", l = {27, 28}, m = "count")
public final class CountContinuation extends ContinuationImpl {
    public ScheduleItemSource L$0;
    public Object result;
    public int labelBits;
    // The resumed call always goes to this repository, never to L$0.
    public final ScheduleItemSource $repository;

    public CountContinuation(ScheduleItemSource scheduleItemSource, ContinuationImpl continuation) {
        super(continuation);
        this.$repository = scheduleItemSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return this.$repository.count(this);
    }
}
