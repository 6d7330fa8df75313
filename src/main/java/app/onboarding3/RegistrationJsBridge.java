/*
 * Android exposes postMessage to the page's JavaScript. Each message is decoded into a
 * RegistrationResponse with the Json instance from the service locator, then passed to the
 * RegistrationDispatcher given at construction.
 */
package app.onboarding3;

import kotlin.Unit;

import Tc.H_2;
import Tc.m_2;

import android.webkit.JavascriptInterface;

import app.di.binding.BindingParams;
import conditions.ConditionParameter;
import app.di.locator.ServiceLocator;
import app.di.container.DefaultContainer;
import kotlinx.serialization.json.Json;
import app.log.Logger2;
import app.registration2.RegistrationDispatcher;
import app.util.DateParser;

import com.allevan.pelvalia.registration.model.RegistrationResponse;

// Receives registration results posted by the web page as JSON strings.
public final class RegistrationJsBridge {

    public final RegistrationDispatcher callback;

    public RegistrationJsBridge(RegistrationDispatcher callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public final void postMessage(String jsonDataObjAsStr) {
        m_2.e(jsonDataObjAsStr, "jsonDataObjAsStr");

        ConditionParameter.Companion companion = ConditionParameter.Companion;
        DefaultContainer resolverProvider = ServiceLocator.container();

        // Json is looked up from the container on every message rather than kept in a field.
        Json json = (Json) DateParser.unwrap(
            ((DefaultContainer) resolverProvider).resolve(
                H_2.a.b(Json.class), Unit.INSTANCE, new BindingParams()));

        Object messageData;
        try {
            messageData = json.decodeFromString(RegistrationResponse.Companion.serializer(), jsonDataObjAsStr);
        } catch (kotlinx.serialization.SerializationException e) {
            Logger2.logError(
                ((DefaultContainer) ServiceLocator.container()).logger,
                "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                null, new Object[0], 6);
            // Because the exception is rethrown after logging, a malformed message never reaches
            // callback.dispatch.
            throw e;
        }

        callback.dispatch(messageData);
    }
}
