/*
 * Continuation for MyScheduleAutomation.handle: it keeps the automation it belongs to, stores the
 * resumed value, and invokeSuspend calls handle again with that automation, 0L and itself.
 */
package myschedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.scheduleItem.AddToMyActivitiesIfOnlyScheduleItem", f = "MyScheduleAutomation.kt", l = 33, m = "handle")
public final class AddToMyActivitiesContinuation extends ContinuationImpl {
    public MyScheduleAutomation L$0;
    public Object result;
    public int labelBits;
    /**
     * Fixed at construction; this is what invokeSuspend passes back to handle, separate from the
     * L$0 slot.
     */
    public final MyScheduleAutomation this$0;

    public AddToMyActivitiesContinuation(MyScheduleAutomation myScheduleAutomation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = myScheduleAutomation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return MyScheduleAutomation.handle(this.this$0, 0L, this);
    }
}
