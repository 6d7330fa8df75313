/*
 * Carries the suspended state of a call to o_2.c. L$0 to L$2 keep values across suspension points,
 * result takes the resumed value, and invokeSuspend calls o_2.c again with this continuation so
 * the call picks up where it stopped.
 */
package myschedule;

import D0.o_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.scheduleItem.MyScheduleAutomationKt", f = "MyScheduleAutomation.kt", l = {93, 93, 96, 97}, m = "actOnActivities")
public final class ActOnActivitiesContinuation extends ContinuationImpl {
    public ActivityAction L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int labelBits;

    // This constructor always throws, so usable instances come only from the Continuation
    // constructor.
    public ActOnActivitiesContinuation() {
        super(null);
        throw null;
    }

    public ActOnActivitiesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return o_2.c(null, 0L, null, null, this);
    }
}
