package app.registration2;

import runtime.ResultKt;
import runtime.Unit;

import suspend.Continuation;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import functions.Function2;

import coroutines.CoroutineScope;

/**
 * Loads a new address into the registration web view from a coroutine.
 */
@DebugMetadata(c = "com.allevan.pelvalia.registration.ui.RegistrationFragment$updateUrl$1", f = "RegistrationFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateUrlCoroutine extends SuspendLambda implements Function2 {
    public final RegistrationFragment fragment;
    public final String url;

    public UpdateUrlCoroutine(RegistrationFragment fragment, String url, Continuation<? super UpdateUrlCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.url = url;
    }

    // Each call builds a fresh instance from the fields and runs it at once. The scope argument is
    // not used.
    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        return ((UpdateUrlCoroutine) create((Continuation) o1, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new UpdateUrlCoroutine(fragment, url, completion);
    }

    // There is no suspension point, so the load happens in the first step. WebView calls belong on
    // the main thread.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        fragment.getBinding().webView.loadUrl(url);
        return Unit.INSTANCE;
    }
}
