/*
 * Supports three calls that share only the two injected services and one fixed feature key.
 * decodeParams reads a JSON element with the Json instance taken from the service locator.
 * createLayout builds a route whose target URL is localised and resolved through the project URL
 * resolver. getRedirectionHash pairs the feature key with the raw data URL. createLayout and
 * getRedirectionHash cast their argument to EvribexData, so they need the object that decodeParams
 * returns.
 */
package app.evribex.di;

import app.di.locator.ServiceLocator;
import app.evribex.EvribexRoute;
import androidx.fragment.app.Fragment;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.evribex.EvribexData;
import com.allevan.pelvalia.evribex.EvribexLayoutData;

import feature.FeatureBase;

import app.di.container.DefaultContainer;
import app.di.container.DefaultContainer;
import app.di.binding.BindingParams;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import localization.LocalizationService2;

import app.log.Logger2;

import conditions.ConditionParameter;

import paths.LocalizedPaths;

import app.util.DateParser;

import com.allevan.interfacekit.navigation.route.Route;

import strings.StringConcat;

import app.common.ProjectUrlResolver;

import android.util.Patterns;

/**
 * A feature that decodes JSON parameters into EvribexData and turns them into a EvribexRoute
 * for the evribex URL.
 */
public final class EvribexFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    /**
     * createLayout and getRedirectionHash read this static directly, while getFeatureKey returns
     * the instance field, which holds the same object.
     */
    public static final FeatureKey EVRIBEX_FEATURE_KEY = new FeatureKey("Pelvalia.Evribex", 1);
    public final ProjectUrlResolver urlResolver;
    public final LocalizationService2 localizationService;
    public final FeatureKey featureKey;

    public EvribexFeature(LocalizationService2 localizationService, ProjectUrlResolver urlResolver) {
        this.urlResolver = urlResolver;
        this.localizationService = localizationService;
        featureKey = EVRIBEX_FEATURE_KEY;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        // Used only to name a class in the error message below.
        ConditionParameter.Companion parameterCompanion = ConditionParameter.Companion;
        DefaultContainer injector = ServiceLocator.container();
        Object[] noArgs = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        KClass jsonClass = Tc.H_2.a.b(Json.class);
        BindingParams jsonParameters = new BindingParams(Arrays.copyOf(noArgs, 0));
        // Json is fetched from the container on each call rather than injected, so decoding uses
        // whatever Json the container binds at that moment.
        Json json = (Json) DateParser.unwrap(((DefaultContainer) injector).resolve(jsonClass, noQualifier, jsonParameters));
        Object decoded;
        // Catch JSON parsing, to log additional info
        try {
            decoded = json.decodeFromJsonElement(EvribexData.Companion.serializer(), params);
        } catch (SerializationException e) {
            // Only SerializationException is logged here, with its message. It is then rethrown as
            // it is, so callers still see the failure, while other exception types pass through
            // without this log.
            Logger2.logError(((DefaultContainer) ServiceLocator.container()).logger,
                    StringConcat.concat("JsonElement decoding of ", parameterCompanion.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return (EvribexData) decoded;
    }

    @Override
    public final Fragment createLayout(Object o) throws UnsupportedEncodingException, NoSuchMethodException {
        EvribexData data = (EvribexData) o;
        LocalizationService2 localizationService = this.localizationService;
        String url = data.url;
        // The raw data.url is localised first, and the localised path is then resolved into a
        // project URL.
        String localisedPath = LocalizedPaths.getLocalisedUrlPath(localizationService, url);
        String projectUrl = urlResolver.resolveUrl(localisedPath);
        // Fall back to the configured URL when the resolved one is not a valid web URL
        String targetUrl = !Patterns.WEB_URL.matcher(projectUrl).matches() ? url : projectUrl;
        FeatureKey key = EvribexFeature.EVRIBEX_FEATURE_KEY;
        // The hash uses the raw data.url, not targetUrl, and is built the same way as in
        // getRedirectionHash.
        RedirectionHash hash = new RedirectionHash(key, url);
        ScreenNameAnalytics analytics = data.analytics;
        EvribexLayoutData layout = new EvribexLayoutData(analytics, hash, targetUrl);
        return new EvribexRoute(layout);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        EvribexData data = (EvribexData) o;
        return new RedirectionHash(EVRIBEX_FEATURE_KEY, data.url);
    }

    public static final class Companion {}
}
