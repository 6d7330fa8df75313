/*
 * Feature registered under key "Pelvalia.EventPass" that decodes JSON parameters into
 * `EventPassData` and builds an `EventPassScreen` from them. `decodeParams` must produce the
 * params first, because `createLayout` and `getRedirectionHash` cast their argument to
 * `EventPassData`. The layout data and `getRedirectionHash` both carry a `RedirectionHash` of the
 * same feature key with a null second argument.
 */
package app.eventpass;

import A2.W_2;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import N.u0_2;

import Tc.H_2;
import Tc.m_2;

import kotlin.reflect.KClass;

import app.di.locator.ServiceLocator;
import app.eventpass.screen.EventPassScreen;
import feature.FeatureBase;
import conditions.ConditionParameter;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.eventpass.initializer.EventPassData;
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

public final class EventPassFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.EventPass", 1);
    public final FeatureKey featureKey = EventPassFeature.FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        m_2.e(params, "params");
        // The companion only supplies its class name for the failure log message.
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // Resolves the Json instance from the dependency container
        app.di.container.DefaultContainer container = ServiceLocator.getContainer();
        Object[] noParameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass jsonClass = H_2.a.b(Json.class);
        // `Arrays.copyOf` with length 0 yields a fresh empty parameter array for the lookup.
        app.di.binding.BindingParams parameters = new app.di.binding.BindingParams(Arrays.copyOf(noParameters, 0));
        // `Json` is resolved from the container on every call rather than cached in the feature.
        Json json = (Json) app.util.DateParser.unwrap(((app.di.container.DefaultContainer) container).resolve(jsonClass, unit, parameters));
        Object decoded;
        try {
            // A decoding failure is logged with its message and then rethrown unchanged, so
            // callers still receive the original kotlinx.serialization.SerializationException.
            decoded = json.decodeFromJsonElement(EventPassData.Companion.serializer(), params);
        } catch (kotlinx.serialization.SerializationException e11) {
            W_2.n(((app.di.container.DefaultContainer) ServiceLocator.getContainer()).logger,
                    u0_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e11.getMessage()), null,
                    new Object[0], 6);
            throw e11;
        }
        return (EventPassData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        EventPassData eventPassParams = (EventPassData) params;
        m_2.e(eventPassParams, "params");
        Object screenCompanion = EventPassScreen.Companion;
        // This equals what `getRedirectionHash` returns, so the screen and navigation use the same
        // hash.
        RedirectionHash redirectionHash = new RedirectionHash(FEATURE_KEY, null);
        // Only the analytics part of the decoded params reaches the screen.
        ScreenNameAnalytics screenNameAnalytics = eventPassParams.getAnalytics();
        EventPassLayoutData eventPassData = new EventPassLayoutData(screenNameAnalytics, redirectionHash);
        return new EventPassScreen(eventPassData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        // The params are only cast and null-checked; the hash depends on none of their content.
        m_2.e((EventPassData) params, "params");
        return new RedirectionHash(FEATURE_KEY, null);
    }

    public static final class Companion {
    }
}
