package app.registration2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The wait for the attendee's authentication after the page reported its flow complete without a
 * readable payload: past the wait, the attendee counts as authenticated and the page closes. A later
 * attendeeAuthenticated event cancels it.
 */
public final class PendingAuthenticationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long the page is given to report the authentication. */
    public static final long WAIT_MILLIS = 10_000L;

    public final RegistrationFragment fragment;
    public int label;

    public PendingAuthenticationCoroutine(RegistrationFragment fragment, Continuation<? super PendingAuthenticationCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PendingAuthenticationCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PendingAuthenticationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(WAIT_MILLIS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        fragment.pendingAuthenticationJob = null;
        fragment.authenticated = true;
        fragment.closeIfFinished();
        return Unit.INSTANCE;
    }
}
