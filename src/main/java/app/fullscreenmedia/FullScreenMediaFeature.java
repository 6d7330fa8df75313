/*
 * Describes the full-screen media feature under one FeatureKey, "InterfaceKit.FullScreenMedia".
 * decodeParams turns JSON parameters into FullScreenMediaData, using a Json instance looked up
 * from the service locator on each call. getRedirectionHash and createLayout both pair KEY with
 * the data's name, so a layout and its redirection hash always agree. createLayout wraps that
 * hash, the data's analytics and its name into layout data for a new FullScreenMediaFragment.
 */
package app.fullscreenmedia;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import collect.Reflection;

import kotlin.reflect.KClass;

import app.di.binding.BindingParams;
import app.di.locator.ServiceLocator;
import feature.FeatureBase;
import strings.StringConcat;
import app.fullscreenmedia2.FullScreenMediaFragment;
import androidx.fragment.app.Fragment;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.log.Logger2;
import conditions.ConditionParameter;
import app.util.DateParser;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.fullscreenmedia.FullScreenMediaData;
import com.allevan.interfacekit.fullscreenmedia.FullScreenMediaLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

public final class FullScreenMediaFeature extends FeatureBase<FullScreenMediaData> {
    public static final Companion Companion = new Companion();
    /**
     * KEY is shared by redirection, layout creation and the module's registration, so the feature
     * is registered and found under the same key.
     */
    public static final FeatureKey KEY = new FeatureKey("InterfaceKit.FullScreenMedia", 1);
    public final FeatureKey featureKey = KEY;

    public static final class Companion {
    }

    @Override
    public final FullScreenMediaData decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // This companion serves only to put its class into the error message below.
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The container is cast to LocaleManager to resolve Json by class, with Unit as the second
        // argument and empty binding parameters; the result goes through DateParser.unwrap before
        // the cast.
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass kClass = Reflection.a.b(Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, args.length));
        Json json = (Json) DateParser.unwrap(((LocaleManager) localeSettings).resolve(kClass, unit, bindingParams));
        Object decoded;
        // A SerializationException is logged with its message and then rethrown, so callers still
        // see the failure; other exceptions pass through without this log.
        try {
            decoded = json.decodeFromJsonElement(FullScreenMediaData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger, StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (FullScreenMediaData) decoded;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final RedirectionHash getRedirectionHash(FullScreenMediaData params) {
        Intrinsics.checkNotNullParameter(params, "params");
        FeatureKey key = KEY;
        // The data's name is the second part of the hash, so two data sets with the same name give
        // equal hashes under KEY.
        String name = params.name;
        return new RedirectionHash(key, name);
    }

    @Override
    public final Fragment createLayout(FullScreenMediaData params) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(params, "params");
        // Built the same way as in getRedirectionHash, so the fragment's redirection matches the
        // one reported for these params.
        RedirectionHash redirection = new RedirectionHash(KEY, params.name);
        ScreenNameAnalytics screenNameAnalytics = params.analytics;
        String name = params.name;
        FullScreenMediaLayoutData layoutData = new FullScreenMediaLayoutData(screenNameAnalytics, redirection, name);
        return new FullScreenMediaFragment(layoutData);
    }
}
