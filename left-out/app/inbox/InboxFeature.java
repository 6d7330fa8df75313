package app.inbox;

import Fc.D_2;

import Tc.H_2;
import Tc.m_2;

import app.conditions.ConditionParameter;
import app.core.CoreServices;
import app.features.FeatureBase;

import com.allevan.interfacekit.inbox.InboxData;
import com.allevan.interfacekit.inbox.InboxLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import inbox.ui.InboxFragment;

import kotlinx.serialization.json.JsonElement;

/**
 * Feature stored under key "InterfaceKit.Inbox" with 1. It decodes InboxData and builds
 * InboxFragment from it.
 */
public final class InboxFeature extends FeatureBase {
    public static final InboxFeatureCompanion Companion = new InboxFeatureCompanion();
    public static final FeatureKey featureKey = new FeatureKey("InterfaceKit.Inbox", 1);
    public final FeatureKey key = featureKey;

    @Override
    public final FeatureKey getKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The JSON decoder is fetched from the core container on every call, not cached.
        ec.a_2 container = CoreServices.getContainer();
        Ee.b_2 json = (Ee.b_2) E0.m_2.h((Object) ((ec.b_2) container).c(H_2.a.b(Ee.b_2.class), D_2.a, new gc.a_2(new Object[0])));
        try {
            return json.d(InboxData.Companion.serializer(), jsonElement);
        } catch (ze.g_2 exception) {
            ec.b_2 container2 = (ec.b_2) CoreServices.getContainer();
            StringBuilder message = new StringBuilder("JsonElement decoding of ");
            // The logged class is the ConditionParameter companion's class.
            message.append(companion.getClass());
            message.append(" went wrong: ");
            message.append(exception.getMessage());
            A2.W_2.n(container2.a, message.toString(), null, new Object[0], 6);
            throw exception;
        }
    }

    @Override
    public final M1.k_2 createScreen(Object obj) throws NoSuchMethodException {
        // params that are not InboxData fail the cast with ClassCastException.
        m_2.e((InboxData) obj, "params");
        Object delegatedProperties = InboxFragment.delegatedProperties;
        // Built the same way as in createRedirectionHash: feature key plus analytics screen name.
        RedirectionHash hash = new RedirectionHash(key, ((InboxData) obj).screenNameAnalytics.screenName);
        // Constructor order: topBar, title, subtitle, description, analytics, hash.
        return new InboxFragment(new InboxLayoutData(((InboxData) obj).topBar, ((InboxData) obj).title, ((InboxData) obj).subtitle, ((InboxData) obj).description, ((InboxData) obj).screenNameAnalytics, hash));
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object obj) {
        m_2.e((InboxData) obj, "params");
        return new RedirectionHash(key, ((InboxData) obj).screenNameAnalytics.screenName);
    }

    public static final class InboxFeatureCompanion {}
}
