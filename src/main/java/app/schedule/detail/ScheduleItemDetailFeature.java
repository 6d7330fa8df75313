/*
 * Describes the schedule item detail feature under one fixed FeatureKey. decodeParams turns a JSON
 * element into ScheduleItemDetailData, using a Json instance resolved from the ServiceLocator
 * container. createLayout turns that data into a ScheduleItemDetailFragment, and
 * getRedirectionHash builds a RedirectionHash from the key and the item id. Both of those methods
 * build the hash from FEATURE_KEY and String.valueOf(data.id), so a fragment's layout data carries
 * the same hash the feature reports for that data. Both also expect the object produced by
 * decodeParams, because they cast their argument to ScheduleItemDetailData.
 */
package app.schedule.detail;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import N.u0_2;

import Tc.H_2;
import Tc.m_2;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.tags.DisplayableTag;

import conditions.ConditionParameter;

import feature.FeatureBase;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import app.di.locator.ServiceLocator;

public final class ScheduleItemDetailFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    /**
     * The key combines the name "Event.ScheduleItemDetail" with 1. The instance field featureKey
     * points to this same object.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ScheduleItemDetail", 1);
    public final FeatureKey featureKey = ScheduleItemDetailFeature.FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        m_2.e(params, "params");
        ConditionParameter.Companion decoder = ConditionParameter.Companion;
        app.di.container.DefaultContainer koin = ServiceLocator.container();
        Object[] parameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
        app.di.binding.BindingParams parametersHolder = new app.di.binding.BindingParams(Arrays.copyOf(parameters, 0));
        // The Json instance is looked up by its class, with Unit as the qualifier and an empty
        // BindingParams. The result passes through DateParser.unwrap before the cast, so a
        // non-Json result fails here with a ClassCastException.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) app.util.DateParser.unwrap(((app.di.container.DefaultContainer) koin).resolve(jsonClass, qualifier, parametersHolder));
        Object decoded;
        // Only SerializationException is caught. It is logged with a message naming
        // ConditionParameter.Companion's class and the exception message, then rethrown unchanged,
        // so no default data is returned. Other exception types pass through without logging.
        try {
            decoded = json.decodeFromJsonElement(ScheduleItemDetailData.Companion.serializer(), params);
        } catch (kotlinx.serialization.SerializationException exception) {
            app.log.Logger2.logError(((app.di.container.DefaultContainer) ServiceLocator.container()).logger,
                    u0_2.b("JsonElement decoding of ", decoder.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (ScheduleItemDetailData) decoded;
    }

    @Override
    public final Fragment createLayout(Object o) throws NoSuchMethodException {
        ScheduleItemDetailData data = (ScheduleItemDetailData) o;
        m_2.e(data, "params");
        Object layoutCompanion = ScheduleItemDetailLayoutData.Companion;
        Boolean showHeaderValue = data.showHeader;
        // A missing showHeader counts as false, so null and Boolean.FALSE lead to the same layout.
        boolean showHeader = showHeaderValue != null ? showHeaderValue.booleanValue() : false;
        // The long id becomes its decimal text: id 42 gives "42", which together with FEATURE_KEY
        // forms the redirection hash.
        String idText = String.valueOf(data.id);
        FeatureKey key = FEATURE_KEY;
        RedirectionHash hash = new RedirectionHash(key, idText);
        MyScheduleEditingInfo editingInfo = data.myScheduleEditingInfo;
        List<DisplayableTag> tags = data.tags;
        long id = data.id;
        String title = data.title;
        ScreenNameAnalytics analytics = data.screenNameAnalytics;
        // The arguments follow the constructor's order: id, editing info, tags, title, showHeader,
        // analytics, then the hash built above.
        ScheduleItemDetailLayoutData layoutData = new ScheduleItemDetailLayoutData(id, editingInfo, tags, title, showHeader, analytics, hash);
        return new ScheduleItemDetailFragment(layoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        ScheduleItemDetailData data = (ScheduleItemDetailData) o;
        m_2.e(data, "params");
        // This builds the hash exactly as createLayout does, so for the same data both produce
        // equal key and id text.
        String idText = String.valueOf(data.id);
        FeatureKey key = FEATURE_KEY;
        return new RedirectionHash(key, idText);
    }

    public static final class Companion {}
}
