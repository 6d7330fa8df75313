/*
 * Plugs the badges screen into the feature framework: decodeParams turns a raw JSON parameter
 * element into BadgesData with a Json instance fetched from the service container. createLayout
 * and getRedirectionHash then take that decoded BadgesData as their Object argument. Both build a
 * RedirectionHash from the shared DEFAULT_FEATURE_KEY and the data's url, so the fragment's layout
 * data and redirection lookups carry the same key.
 */
package app.badges2;

import app.badges3.BadgeCollectionFragment;

import java.util.Arrays;

import app.log.Logger2;

import app.di.container.DefaultContainer;
import app.di.container.DefaultContainer;

import androidx.fragment.app.Fragment;

import strings.StringConcat;

import app.util.DateParser;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import Tc.H_2;
import Tc.m_2;

import kotlin.reflect.KClass;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.badges.initializer.BadgesData;
import com.allevan.pelvalia.badges.initializer.BadgesLayoutData;

import app.di.binding.BindingParams;

import conditions.ConditionParameter;

import kotlinx.serialization.json.JsonElement;

import feature.FeatureBase;

import app.di.locator.ServiceLocator;

import kotlinx.serialization.SerializationException;

public final class BadgesFeature extends FeatureBase {

    public static final BadgesFeatureCompanion Companion = new BadgesFeatureCompanion();
    /**
     * Feature name plus the number 1. It is reused by every RedirectionHash built in this class,
     * so changing it changes the key seen by both createLayout and getRedirectionHash.
     */
    public static final FeatureKey DEFAULT_FEATURE_KEY = new FeatureKey("Pelvalia.Badges", 1);
    public final FeatureKey featureKey = DEFAULT_FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        m_2.e(params, "params");
        ConditionParameter.Companion conditionCompanion = ConditionParameter.Companion;
        DefaultContainer container = ServiceLocator.getContainer();
        Object[] arguments = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The Json class, the Unit qualifier and the empty argument array together select which
        // container binding is fetched.
        KClass jsonClass = H_2.a.b(Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(arguments, 0));
        // Resolve the Json instance from the container
        Json json = (Json) DateParser.unwrap(((DefaultContainer) container).get(jsonClass, qualifier, bindingParams));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(BadgesData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger2.logError(((DefaultContainer) ServiceLocator.getContainer()).logger,
                    StringConcat.concat("JsonElement decoding of ", conditionCompanion.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return (BadgesData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        m_2.e(params, "params");
        // The cast throws ClassCastException if params is anything other than the BadgesData
        // produced by decodeParams.
        BadgesData data = (BadgesData) params;
        // The url is passed twice: once inside the RedirectionHash and once on its own to the
        // layout data, next to the analytics value.
        return new BadgeCollectionFragment(new BadgesLayoutData(data.analytics, new RedirectionHash(DEFAULT_FEATURE_KEY, data.url), data.url));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        m_2.e(params, "params");
        return new RedirectionHash(DEFAULT_FEATURE_KEY, ((BadgesData) params).url);
    }

    public static final class BadgesFeatureCompanion {}
}
