/*
 * Keeps the progress of a suspended handleSubscriptionException call in public fields that outlive
 * the suspension: a label, the caught exception and the resume result. Resuming re-enters the
 * handler with this object.
 */
package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.toggl.komposable.internal.MutableStateFlowStore$Companion", f = "MutableStateFlowStore.kt", l = 115, m = "handleSubscriptionException")
public final class HandleSubscriptionExceptionContinuation extends ContinuationImpl {
    public int label;
    public Throwable exception;
    public Object result;

    public HandleSubscriptionExceptionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's sign bit first, then returns whatever the handler produces.
        return MutableStateFlowStore.Companion.handleSubscriptionException(null, null, this);
    }
}
