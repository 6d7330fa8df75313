/*
 * Each setCookie call gets its own callback holding that cookie's position in request.cookies, and
 * only the callback at the last position loads request.url.
 */
package app.registration2;

import collections.CollectionHelper;

import android.webkit.ValueCallback;

import app.network.prepare.PrepareResult;

/**
 * Loads the registration page once the last cookie has been stored.
 */
public final class CookieCallback implements ValueCallback {
    public final int index;
    public final PrepareResult request;
    public final RegistrationFragment fragment;

    public CookieCallback(int index, PrepareResult request, RegistrationFragment fragment) {
        this.index = index;
        this.request = request;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(Object o) {
        PrepareResult request = this.request;
        // For example, with 3 cookies lastIndex is 2, so the callbacks for indexes 0 and 1 do
        // nothing. The received value is not checked.
        int lastIndex = CollectionHelper.lastIndex(request.cookies);
        if (index == lastIndex) {
            fragment.getBinding().webView.loadUrl(request.url);
        }
    }
}
