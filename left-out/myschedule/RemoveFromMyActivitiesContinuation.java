/*
 * Continuation for RemoveFromMyActivitiesAutomation.handle: it keeps the automation it belongs to,
 * stores the resumed value in result, and invokeSuspend calls handle again with that automation,
 * 0L and itself.
 */
package myschedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.scheduleItem.RemoveFromMyActivitiesIfOnlyScheduleItem", f = "MyScheduleAutomation.kt", l = 66, m = "handle")
public final class RemoveFromMyActivitiesContinuation extends ContinuationImpl {
    public RemoveFromMyActivitiesAutomation L$0;
    public Object result;
    public int labelBits;
    /**
     * Fixed at construction and passed back to handle on every resume.
     */
    public final RemoveFromMyActivitiesAutomation this$0;

    public RemoveFromMyActivitiesContinuation(RemoveFromMyActivitiesAutomation removeFromMyActivitiesAutomation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = removeFromMyActivitiesAutomation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return RemoveFromMyActivitiesAutomation.handle(this.this$0, 0L, this);
    }
}
