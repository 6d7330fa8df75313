/*
 * Registers the inbox screen as a navigable feature under one fixed key. decodeParams turns JSON
 * parameters into InboxData using a Json instance resolved from the ServiceLocator container. On a
 * serialization error it builds a message and rethrows. createLayout and getRedirectionHash both
 * build a RedirectionHash from the feature key and the analytics screen name, so the two hashes
 * come from the same inputs. The object passed to both is cast to InboxData, the type decodeParams
 * produces.
 */
package app.inbox;

import kotlin.Unit;

import Tc.H_2;
import Tc.m_2;

import conditions.ConditionParameter;
import app.di.locator.ServiceLocator;
import feature.FeatureBase;

import com.allevan.interfacekit.inbox.InboxData;
import com.allevan.interfacekit.inbox.InboxLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import inbox.ui.InboxFragment;

import kotlinx.serialization.json.JsonElement;

public final class InboxFeature extends FeatureBase {
    public static final InboxFeatureCompanion Companion = new InboxFeatureCompanion();
    /**
     * The key pairs a feature name with the number 1; the instance field and InboxModule's
     * registration both use this one static value.
     */
    public static final FeatureKey featureKey = new FeatureKey("InterfaceKit.Inbox", 1);
    public final FeatureKey key = featureKey;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        app.di.container.DefaultContainer container = ServiceLocator.getContainer();
        // The Json is resolved from the container on every decode rather than held in a field.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) app.util.DateParser.unwrap(((app.di.container.DefaultContainer) container).resolve(H_2.a.b(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        try {
            return json.decodeFromJsonElement(InboxData.Companion.serializer(), jsonElement);
        } catch (kotlinx.serialization.SerializationException exception) {
            app.di.container.DefaultContainer container2 = (app.di.container.DefaultContainer) ServiceLocator.getContainer();
            StringBuilder message = new StringBuilder("JsonElement decoding of ");
            message.append(companion.getClass());
            message.append(" went wrong: ");
            message.append(exception.getMessage());
            A2.W_2.n(container2.logger, message.toString(), null, new Object[0], 6);
            throw exception;
        }
    }

    @Override
    public final androidx.fragment.app.Fragment createLayout(Object obj) throws NoSuchMethodException {
        m_2.e((InboxData) obj, "params");
        // Built from the same key and screen name as in getRedirectionHash, so the hash inside the
        // layout data matches the one returned there for the same params.
        RedirectionHash hash = new RedirectionHash(key, ((InboxData) obj).analytics.getScreenName());
        // Constructor order: the params' fields, then the hash.
        return new InboxFragment(new InboxLayoutData(((InboxData) obj).notificationsUrl, ((InboxData) obj).emptyStateImage, ((InboxData) obj).timeZone, ((InboxData) obj).topBar, ((InboxData) obj).analytics, hash));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        m_2.e((InboxData) obj, "params");
        return new RedirectionHash(key, ((InboxData) obj).analytics.getScreenName());
    }

    public static final class InboxFeatureCompanion {}
}
