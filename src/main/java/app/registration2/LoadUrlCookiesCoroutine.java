/*
 * Coroutine body that gets a fragment and a PrepareResult and runs to the end in one pass without
 * suspending. invoke builds a fresh instance through create and runs invokeSuspend at once. With
 * no cookies the url loads directly. Otherwise the web view's cache is cleared, cookies are
 * switched on, including third-party ones for that web view, and each cookie is set for
 * request.url with a CookieCallback, so the load waits for the last cookie's callback.
 */
package app.registration2;

import runtime.ResultKt;
import kotlin.Unit;

import collections.CollectionHelper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function2;

import android.webkit.CookieManager;
import android.webkit.WebView;

import app.network.prepare.PrepareResult;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stores the prepared cookies in the web view and loads the registration page.
 */
@DebugMetadata(c = "com.allevan.pelvalia.registration.ui.RegistrationFragment$startRegistration$2$1", f = "RegistrationFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadUrlCookiesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegistrationFragment fragment;
    public final PrepareResult request;

    public LoadUrlCookiesCoroutine(RegistrationFragment fragment, PrepareResult request, Continuation<? super LoadUrlCookiesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // The scope is not used beyond the cast; create copies the captured fragment and request
        // into a new instance bound to the given completion.
        return ((LoadUrlCookiesCoroutine) create(scope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadUrlCookiesCoroutine(fragment, request, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        RegistrationFragment fragment = this.fragment;
        PrepareResult request = this.request;
        boolean empty = request.cookies.isEmpty();
        String url = request.url;
        if (empty) {
            fragment.getBinding().webView.loadUrl(url);
        } else {
            WebView webView = fragment.getBinding().webView;
            int index = 0;
            // Passing false clears only the in-memory cache and keeps the disk files.
            webView.clearCache(false);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Third-party cookie acceptance is a per-WebView setting, so it is applied to this
            // fragment's web view.
            cookieManager.setAcceptThirdPartyCookies(fragment.getBinding().webView, true);
            // The page is loaded by the callback of the last cookie.
            for (Object cookie : request.cookies) {
                int next = index + 1;
                // index only goes negative if the count passes Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionHelper.throwIndexOverflow();
                    throw null;
                }
                // Cookies are set for the page url itself; for cookies [a, b], a gets callback 0
                // and b gets callback 1, which loads the page.
                cookieManager.setCookie(url, (String) cookie, new CookieCallback(index, request, fragment));
                index = next;
            }
        }
        return Unit.INSTANCE;
    }
}
