package app.badges2;

import app.badges3.BadgeCollectionFragment;

import java.util.Arrays;

import app.log.Logger2;

import app.container.Container;
import app.container.DefaultContainer;

import app.layout.Layout2;

import app.text.Strings;

import app.util.Values;

import Ee.b_2;

import Fc.D_2;

import Tc.H_2;
import Tc.m_2;

import ad.c_2;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.badges.initializer.BadgesData;
import com.allevan.pelvalia.badges.initializer.BadgesLayoutData;

import app.params.BindingParams;

import app.condition.ConditionParameter;

import kotlinx.serialization.json.JsonElement;

import app.feature.FeatureBase;

import app.core.CoreServices;

import ze.g_2;

public final class BadgesFeature extends FeatureBase {

    public static final BadgesFeatureCompanion Companion = new BadgesFeatureCompanion();
    /**
     * Every RedirectionHash built in this class uses this key, so redirections always point back
     * to this feature.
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
        Container container = CoreServices.getContainer();
        Object[] arguments = new Object[0];
        D_2 qualifier = D_2.a;
        c_2 jsonClass = H_2.a.b(b_2.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(arguments, 0));
        // Resolve the Json instance from the container
        b_2 json = (b_2) Values.unwrap(((DefaultContainer) container).get(jsonClass, qualifier, bindingParams));
        Object decoded;
        try {
            decoded = json.d(BadgesData.Companion.serializer(), params);
        } catch (g_2 e) {
            Logger2.log(((DefaultContainer) CoreServices.getContainer()).logger,
                    Strings.concat("JsonElement decoding of ", conditionCompanion.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return (BadgesData) decoded;
    }

    @Override
    public final Layout2 createLayout(Object params) throws NoSuchMethodException {
        m_2.e(params, "params");
        BadgesData data = (BadgesData) params;
        return new BadgeCollectionFragment(new BadgesLayoutData(data.analytics, new RedirectionHash(DEFAULT_FEATURE_KEY, data.url), data.url));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        m_2.e(params, "params");
        return new RedirectionHash(DEFAULT_FEATURE_KEY, ((BadgesData) params).url);
    }

    public static final class BadgesFeatureCompanion {}
}
