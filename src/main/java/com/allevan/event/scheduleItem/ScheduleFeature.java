/*
 * Navigation feature for the schedule list. decodeParams turns JSON parameters into ScheduleData,
 * which the caller passes back to getRedirectionHash and createLayout; both cast it, so any other
 * object fails with ClassCastException. The redirection hash pairs FEATURE_KEY with the analytics
 * screen name. createLayout fills in defaults for missing optional values and wraps everything in
 * a ScheduleListFragment.
 */
package com.allevan.event.scheduleItem;

import kotlin.Unit;

import Gc.s_2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;

import feature.FeatureBase;

import androidx.fragment.app.Fragment;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import logging.Logger2;

import conditions.ConditionParameter;

import app.schedule.list.ScheduleListFragment;

import app.di.locator.ServiceLocator;

import strings.StringConcat;

import app.util.DateParser;

import com.allevan.event.scheduleItem.viewmodel.DisplayMode;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionLayoutKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

public final class ScheduleFeature extends FeatureBase {

    public static final ScheduleFeatureCompanion Companion = new ScheduleFeatureCompanion();
    /**
     * ScheduleItemModule registers this feature under this key, and the instance field,
     * getRedirectionHash and createLayout all reuse the same key object.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.Schedule", 1);

    public final FeatureKey featureKey = FEATURE_KEY;

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The Json instance is looked up from the service container on every call rather than
        // cached. The lookup passes the Json class, Unit as the qualifier and empty binding
        // params.
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] args = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DateParser.unwrap(((LocaleManager) localeSettings).resolve(H_2.a.b(kotlinx.serialization.json.Json.class), qualifier, new BindingParams(Arrays.copyOf(args, 0))));
        Object decoded;
        // A SerializationException is logged with its message and then rethrown, so callers still
        // see the decode failure. Other exception types pass through without being logged.
        try {
            decoded = json.decodeFromJsonElement(ScheduleData.Companion.serializer(), jsonElement);
        } catch (kotlinx.serialization.SerializationException e) {
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                    StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                                        new Object[0], 6);
            throw e;
        }
        return (ScheduleData) decoded;
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        ScheduleData data = (ScheduleData) params;
        m_2.e(data, "params");
        // The analytics object must be non-null, since getScreenName is called on it directly.
        return new RedirectionHash(FEATURE_KEY, data.analytics.getScreenName());
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        Object destination;
        ArrayList collection;
        ScheduleData data = (ScheduleData) params;
        m_2.e(data, "params");
        List<WidgetCollectionData> wd = data.widgetCollections;
        // A null widgetCollections leaves collection null, and that null is passed into the layout
        // data. Otherwise each entry is converted to cell layout data in list order, so the two
        // lists have the same length and order.
        if (wd != null) {
            Iterable iterable = wd;
            collection = new ArrayList(s_2.B(iterable, 10));
            destination = (Collection) collection;
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                WidgetCollectionData it = (WidgetCollectionData) item;
                ((Collection) destination).add(WidgetCollectionLayoutKt.toCellLayoutData(it));
            }
        } else {
            collection = null;
        }
        Boolean showDetailsValue = data.showDetails;
        // A missing showDetails becomes false and a missing displayMode becomes DAILY. For
        // example, data with both null and no widget collections yields false, DAILY and a null
        // collection list in the layout data.
        boolean showDetails = showDetailsValue != null ? showDetailsValue : false;
        DisplayMode displayMode = data.displayMode;
        if (displayMode == null) {
            displayMode = DisplayMode.DAILY;
        }
        // The redirection hash built here is equal in content to the one getRedirectionHash
        // returns for the same data, so the fragment and navigation see the same key and screen
        // name.
        return new ScheduleListFragment(new ScheduleLayoutData(data.title, data.showHeader, data.subtitle, data.imageName, data.filteringInfo, data.reminders, data.selectedView, data.timelineData,
                data.search, collection, data.favoritesEditing, data.favoriteConfig, data.integratedInterests,
                showDetails, displayMode, data.editMyInterests, data.analytics, new RedirectionHash(FEATURE_KEY, data.analytics.getScreenName())));
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    public static final class ScheduleFeatureCompanion {
    }
}
