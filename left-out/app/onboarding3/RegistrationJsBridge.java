package app.onboarding3;

import Fc.D_2;

import Tc.H_2;
import Tc.m_2;

import android.webkit.JavascriptInterface;

import app.binding.BindingParams;
import app.conditions.ConditionParameter;
import app.core.CoreServices;
import app.di.ResourceResolverProvider;
import app.di.ResourceResolverProviderImpl;
import app.json.PayloadSerializer;
import app.logging.LogMessageFacility;
import app.registration2.RegistrationDispatcher;
import app.resolution.ResolutionResults;

import com.allevan.pelvalia.registration.model.RegistrationResponse;

// Receives registration results posted by the web page as JSON strings.
public final class RegistrationJsBridge {

    /**
     * Dispatcher that receives every successfully decoded message.
     */
    public final RegistrationDispatcher callback;

    public RegistrationJsBridge(RegistrationDispatcher callback) {
        this.callback = callback;
    }

    /**
     * Exposed to page script by the WebView, which calls it on its own script thread, not
     * necessarily the main thread. Each call decodes one JSON string as a RegistrationResponse.
     */
    @JavascriptInterface
    public final void postMessage(String jsonDataObjAsStr) {
        m_2.e(jsonDataObjAsStr, "jsonDataObjAsStr");

        ConditionParameter.Companion companion = ConditionParameter.Companion;
        ResourceResolverProvider resolverProvider = CoreServices.getLocaleManagerHolder();

        // The serializer is resolved again on every message, not held in a field.
        PayloadSerializer json = (PayloadSerializer) ResolutionResults.unwrap(
            ((ResourceResolverProviderImpl) resolverProvider).resolveInstance(
                H_2.a.b(PayloadSerializer.class), D_2.a, new BindingParams()));

        Object messageData;
        try {
            messageData = json.decode(jsonDataObjAsStr, RegistrationResponse.Companion.serializer());
        } catch (ze.g_2 e) {
            LogMessageFacility.log(
                ((ResourceResolverProviderImpl) CoreServices.getLocaleManagerHolder()).logger,
                "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                null, new Object[0], 6);
            // Rethrown after logging, so a malformed message never reaches the dispatcher and the
            // error goes back to the script call.
            throw e;
        }

        callback.dispatch(messageData);
    }
}
