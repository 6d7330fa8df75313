/*
 * Coroutine block that sets the visibility of the fragment's continue-scan button to a value fixed
 * at construction. create builds a fresh copy bound to a new continuation, and invoke runs that
 * copy at once. invokeSuspend changes the view without ever suspending.
 */
package app.dravora;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$setContinueScanButtonVisibility$1", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class ContinueScanVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElvetixFragment fragment;

    // An Android View visibility value, handed unchanged to setVisibility.
    public final int visibility;

    public ContinueScanVisibilityAction(ElvetixFragment fragment, int visibility, Continuation<? super ContinueScanVisibilityAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.visibility = visibility;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContinueScanVisibilityAction(this.fragment, this.visibility, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each invocation works on its own copy, so the captured fragment and visibility are
        // reused but nothing carries over between runs.
        return ((ContinueScanVisibilityAction) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the block was resumed with a failed result, before any view is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.fragment.getBinding().continueScanButton.setVisibility(this.visibility);
        return Unit.INSTANCE;
    }
}
