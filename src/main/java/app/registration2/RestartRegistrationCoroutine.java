/*
 * A two-state suspend lambda that calls fragment.startRegistration once and then completes with
 * Unit. If that call suspends, it resumes at label 1 rather than calling it again.
 */
package app.registration2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Prepares the registration page again and reloads it, as the page asks when it restarts its
 * activation or device linking.
 */
public final class RestartRegistrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose startRegistration this runs; create passes it to each new instance.
     */
    public final RegistrationFragment fragment;
    /**
     * 0 before the call, 1 once it has been started; any other value throws.
     */
    public int label;

    public RestartRegistrationCoroutine(RegistrationFragment fragment, Continuation<? super RestartRegistrationCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RestartRegistrationCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RestartRegistrationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resumption after suspending enters case 1.
                label = 1;
                if (fragment.startRegistration(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows the failure that startRegistration resumed with.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
