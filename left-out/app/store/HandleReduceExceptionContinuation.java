/*
 * Keeps the progress of a suspended handleReduceException call in public fields that outlive the
 * suspension: a label, the caught exception and the resume result. On resume it calls the handler
 * again, with this object as the continuation.
 */
package app.store;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.toggl.komposable.internal.MutableStateFlowStore$Companion", f = "MutableStateFlowStore.kt", l = 101, m = "handleReduceException")
public final class HandleReduceExceptionContinuation extends ContinuationImpl {
    public int label;
    public Throwable exception;
    public Object result;

    public HandleReduceExceptionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and leaves the low bits as they were, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // This returns whatever handleReduceException produced.
        return MutableStateFlowStore.Companion.handleReduceException(null, null, this);
    }
}
