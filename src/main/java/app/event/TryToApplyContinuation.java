/*
 * Saved frame for suspending and resuming EventRecipe.tryToApply$suspendImpl; its fields hold the
 * recipe, the file and the last result across a suspension.
 */
package app.event;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.recipe.EventRecipe", f = "EventRecipe.kt", l = 31, m = "tryToApply$suspendImpl")
public final class TryToApplyContinuation extends ContinuationImpl {
    public EventRecipe L$0;
    public File L$1;
    public Object result;
    public int resultState;
    public final EventRecipe this$0;

    public TryToApplyContinuation(EventRecipe eventRecipe, ContinuationImpl completion) {
        super(completion);
        this.this$0 = eventRecipe;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed before the implementation is re-entered
        // with a null file and this frame.
        this.resultState |= Integer.MIN_VALUE;
        return EventRecipe.tryToApply$suspendImpl(this.this$0, null, this);
    }
}
