package app.evribex.di;

import app.interop.CoreServices;
import app.evribex.EvribexRoute;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.evribex.EvribexData;
import com.allevan.pelvalia.evribex.EvribexLayoutData;

import features.FeatureBase;

import injection.Injector;
import injection.InjectorImpl;
import injection.binding.Parameters;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import localization.LocalizationService;

import logging.LoggerCalls;

import parameters.ConditionParameter;

import paths.LocalizedPaths;

import resolution.Resolutions;

import routing.Route;

import app.data.StringFormat;

import app.common.ProjectUrlResolver;

import validation.UrlPatterns;

/**
 * A feature that decodes JSON parameters into EvribexData and turns them into a EvribexRoute
 * for the evribex URL.
 */
public final class EvribexFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    /**
     * The binding, every RedirectionHash and getFeatureKey all use this key, so changing its name
     * or number affects all three.
     */
    public static final FeatureKey EVRIBEX_FEATURE_KEY = new FeatureKey("Pelvalia.Evribex", 1);
    public final ProjectUrlResolver urlResolver;
    public final LocalizationService localizationService;
    public final FeatureKey featureKey;

    public EvribexFeature(LocalizationService localizationService, ProjectUrlResolver urlResolver) {
        this.urlResolver = urlResolver;
        this.localizationService = localizationService;
        featureKey = EVRIBEX_FEATURE_KEY;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object params(JsonElement params) {
        ConditionParameter.Companion parameterCompanion = ConditionParameter.Companion;
        Injector injector = CoreServices.injector();
        Object[] noArgs = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        KClass jsonClass = Tc.H_2.a.b(Json.class);
        Parameters jsonParameters = new Parameters(Arrays.copyOf(noArgs, 0));
        // Json is resolved from the injector on every call to params.
        Json json = (Json) Resolutions.unwrap(((InjectorImpl) injector).resolve(jsonClass, noQualifier, jsonParameters));
        Object decoded;
        // Catch JSON parsing, to log additional info
        try {
            decoded = json.decodeFromJsonElement(EvribexData.Companion.serializer(), params);
        } catch (SerializationException e) {
            LoggerCalls.error(((InjectorImpl) CoreServices.injector()).logger,
                    StringFormat.concat("JsonElement decoding of ", parameterCompanion.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            // The error is logged and then rethrown, so callers still receive the
            // SerializationException.
            throw e;
        }
        return (EvribexData) decoded;
    }

    @Override
    public final Route prepareFeatureContent(Object o) throws UnsupportedEncodingException, NoSuchMethodException {
        EvribexData data = (EvribexData) o;
        LocalizationService localizationService = this.localizationService;
        String url = data.url;
        // The configured URL is localised first, and only then resolved against the project URL.
        String localisedPath = LocalizedPaths.getLocalisedUrlPath(localizationService, url);
        String projectUrl = urlResolver.getProjectUrl(localisedPath);
        // Fall back to the configured URL when the resolved one is not a valid web URL
        String targetUrl = !UrlPatterns.WEB_URL.matcher(projectUrl).matches() ? url : projectUrl;
        FeatureKey key = EvribexFeature.EVRIBEX_FEATURE_KEY;
        // The hash keeps the unresolved data.url, so it matches pathname for the same data even
        // when targetUrl differs.
        RedirectionHash hash = new RedirectionHash(key, url);
        ScreenNameAnalytics analytics = data.analytics;
        EvribexLayoutData layout = new EvribexLayoutData(analytics, hash, targetUrl);
        return new EvribexRoute(layout);
    }

    @Override
    public final RedirectionHash pathname(Object o) {
        EvribexData data = (EvribexData) o;
        // For the same data this must give the same hash as prepareFeatureContent.
        return new RedirectionHash(EVRIBEX_FEATURE_KEY, data.url);
    }

    public static final class Companion {}
}
