/*
 * Describes the logout screen as a navigable feature: decodeParams turns JSON parameters into
 * LogoutLayoutData, and createLayout and getRedirectionHash then take that decoded object to build
 * the LogoutFragment and a redirection hash. The Json instance comes from the service locator on
 * each decode, and decoding failures are logged through the locator's logger before being
 * rethrown. The key is a static constant, so the bindings register under the same key this
 * instance reports.
 */
package logout.feature;

import logging.Logger2;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import strings.StringConcat;

import kotlin.jvm.internal.Intrinsics;

import Tc.H_2;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.logout.LogoutLayoutData;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import app.util.DateParser;

import conditions.ConditionParameter;

import app.locale.LocaleManager;

import app.di.locator.ServiceLocator;

import app.di.binding.BindingParams;

import kotlinx.serialization.SerializationException;

import feature.FeatureBase;

import logout.LogoutFragment;

public final class LogoutFeature extends FeatureBase {

    public static final LogoutFeatureCompanion Companion = new LogoutFeatureCompanion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Logout", 1);
    public final FeatureKey key = FEATURE_KEY;

    public static final class LogoutFeatureCompanion {

    }

    @Override
    public final FeatureKey getFeatureKey() {
        return key;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // A Json instance is resolved from the container on every call, with empty binding
        // parameters, rather than held in a field.
        Json json = (Json) DateParser.unwrap(((LocaleManager) ServiceLocator.container()).get(H_2.a.b(Json.class), Unit.INSTANCE, new BindingParams(new Object[0])));
        Object result;
        try {
            result = json.decodeFromJsonElement(LogoutLayoutData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Logged and then rethrown, so callers still receive the SerializationException.
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger, StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (LogoutLayoutData) result;
    }

    @Override
    public final Fragment createLayout(Object obj) throws NoSuchMethodException {
        // Expects the object returned by decodeParams; any other type fails this cast before the
        // null check runs.
        LogoutLayoutData logoutLayoutData = (LogoutLayoutData) obj;
        Intrinsics.checkNotNullParameter(logoutLayoutData, "params");
        return new LogoutFragment(logoutLayoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        LogoutLayoutData logoutLayoutData = (LogoutLayoutData) obj;
        Intrinsics.checkNotNullParameter(logoutLayoutData, "params");
        // Pairs this feature's key with the layout's analytics screen name.
        return new RedirectionHash(this.key, logoutLayoutData.analytics.getScreenName());
    }
}
