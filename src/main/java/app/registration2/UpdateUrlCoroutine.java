/*
 * Coroutine body that loads a given url into the fragment's web view. invoke builds a fresh
 * instance through create with the captured fragment and url and runs it at once. It finishes
 * without suspending.
 */
package app.registration2;

import runtime.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.pelvalia.registration.ui.RegistrationFragment$updateUrl$1", f = "RegistrationFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegistrationFragment fragment;
    public final String url;

    public UpdateUrlCoroutine(RegistrationFragment fragment, String url, Continuation<? super UpdateUrlCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // The scope is only cast; the new instance from create is bound to the given continuation.
        return ((UpdateUrlCoroutine) create(scope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured fragment and url, so each run loads the same address.
        return new UpdateUrlCoroutine(fragment, url, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here and the url is not loaded.
        ResultKt.throwOnFailure(result);
        // Loads the url as given, without setting any cookies or clearing the cache.
        fragment.getBinding().webView.loadUrl(url);
        return Unit.INSTANCE;
    }
}
