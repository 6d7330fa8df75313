/*
 * Coroutine block run when a check-in starts, which shows the bottom sheet's loading indicator.
 * create copies the block onto a new continuation, and invoke runs that copy straight away with
 * Unit as its input, so the view change happens in a single step.
 */
package app.dravora;

import android.view.View;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$onCheckInStart$2", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class ElvetixCheckInStartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElvetixFragment fragment;

    // Arity 2 matches the scope and continuation pair that invoke receives.
    public ElvetixCheckInStartAction(ElvetixFragment fragment, Continuation<? super ElvetixCheckInStartAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is carried over. A new instance is made for each run, so each run gets
        // its own completion continuation.
        return new ElvetixCheckInStartAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ElvetixCheckInStartAction) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs without suspending. It rethrows a failed result, then shows the loading indicator;
        // ElvetixCheckInSuccessAction hides it again.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.fragment.getBinding().bottomSheet.loadingIndicator.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
