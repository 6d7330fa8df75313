/*
 * A suspending lambda that takes one received value and passes it to the function held in a shared
 * Ref. The Ref is read on each run, so a function assigned to it after this lambda exists is still
 * the one that gets called. invoke makes a fresh copy through create for each value and runs that
 * copy at once.
 */
package app.store;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.toggl.komposable.internal.MutableStateFlowStore$Companion$create$2", f = "MutableStateFlowStore.kt", l = {}, m = "invokeSuspend")
public final class SendActionContinuation extends SuspendLambda implements Function2 {
    public Object receivedValue;
    // The element must be set before the first value arrives. Otherwise the cast and call below
    // fail with a NullPointerException.
    public final Ref.ObjectRef<Function1<List<Object>, Unit>> sendRef;

    public SendActionContinuation(Ref.ObjectRef<Function1<List<Object>, Unit>> objectRef, Continuation<? super SendActionContinuation> continuation) {
        // Arity 2 covers the received value plus the continuation.
        super(2, (Continuation) continuation);
        this.sendRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendActionContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy shares the same Ref but holds its own receivedValue, so concurrent values do
        // not overwrite each other.
        SendActionContinuation sendActionContinuation = new SendActionContinuation(this.sendRef, continuation);
        sendActionContinuation.receivedValue = obj;
        return sendActionContinuation;
    }

    // Forwards the received action to the store's send function as a single-item list
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception if obj is a failed Result, before anything is sent.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.receivedValue;
        Object value = this.sendRef.element;
        ((Function1) value).invoke(Gc.q_2.n(obj2));
        // Nothing here suspends, so each run completes with Unit in one step.
        return Unit.INSTANCE;
    }
}
