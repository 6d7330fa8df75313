package app.eventpass;

import A2.W_2;

import Ee.b_2;

import Fc.D_2;

import M1.k_2;

import N.u0_2;

import Tc.H_2;
import Tc.m_2;

import ad.c_2;

import app.core.CoreServices;
import app.eventpass.screen.EventPassScreen;
import app.feature.FeatureBase;
import app.params.ConditionParameter;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.eventpass.initializer.EventPassData;
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

/**
 * Feature entry for the event pass. It decodes its JSON parameters and builds its screen, and
 * FEATURE_KEY is reused by both buildLayout and getRedirectionHash.
 */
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
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // Resolves the Json instance from the dependency container
        ec.a_2 container = CoreServices.getContainer();
        Object[] noParameters = new Object[0];
        D_2 unit = D_2.a;
        c_2 jsonClass = H_2.a.b(b_2.class);
        gc.a_2 parameters = new gc.a_2(Arrays.copyOf(noParameters, 0));
        // Every decode does a new container lookup with an empty parameter list.
        b_2 json = (b_2) E0.m_2.h(((ec.b_2) container).c(jsonClass, unit, parameters));
        Object decoded;
        try {
            // A decoding failure is logged with its message and then rethrown unchanged, so
            // callers still receive the original ze.g_2.
            decoded = json.d(EventPassData.Companion.serializer(), params);
        } catch (ze.g_2 e11) {
            W_2.n(((ec.b_2) CoreServices.getContainer()).a,
                    u0_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e11.getMessage()), null,
                    new Object[0], 6);
            throw e11;
        }
        return (EventPassData) decoded;
    }

    @Override
    public final k_2 buildLayout(Object params) throws NoSuchMethodException {
        EventPassData eventPassParams = (EventPassData) params;
        m_2.e(eventPassParams, "params");
        Object screenCompanion = EventPassScreen.Companion;
        // The hash carries only the feature key and null, matching what getRedirectionHash
        // returns.
        RedirectionHash redirectionHash = new RedirectionHash(FEATURE_KEY, null);
        ScreenNameAnalytics screenNameAnalytics = eventPassParams.screenNameAnalytics;
        EventPassLayoutData eventPassData = new EventPassLayoutData(screenNameAnalytics, redirectionHash);
        return new EventPassScreen(eventPassData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        m_2.e((EventPassData) params, "params");
        // The hash is the same for every parameter value, but the cast still rejects parameters of
        // another type.
        return new RedirectionHash(FEATURE_KEY, null);
    }

    public static final class Companion {
    }
}
