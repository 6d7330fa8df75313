/*
 * Describes the performers list screen as a feature. decodeParams turns a JSON element into
 * PerformersListData with a Json instance resolved from the service locator. createLayout converts
 * that data into PerformersListLayoutData and wraps it in a PerformersListFragment, and
 * getRedirectionHash pairs the feature key with the analytics screen name. createLayout and
 * getRedirectionHash cast their argument to PerformersListData, so they expect the value
 * decodeParams produced.
 */
package com.allevan.event.performers;

import kotlin.Unit;

import Tc.H_2;
import Tc.m_2;

import com.allevan.interfacekit.lists.Search;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionLayoutKt;

import app.di.locator.ServiceLocator;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import feature.FeatureBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import logging.Logger2;

import conditions.ConditionParameter;

import app.widgets2.PerformersListFragment;

import strings.StringConcat;

import app.util.DateParser;

public final class PerformersListFeature extends FeatureBase {
    public static final PerformersListCompanion Companion = new PerformersListCompanion();
    /**
     * Named Event.PerformersList with value 1; PerformersBindings registers the feature under this
     * key.
     */
    public static final FeatureKey LIST_FEATURE_KEY = new FeatureKey("Event.PerformersList", 1);
    public final FeatureKey featureKey = PerformersListFeature.LIST_FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // Resolved per call by class under the Unit tag with empty parameters; DateParser.unwrap
        // then yields the Json instance.
        LocaleSettings container = ServiceLocator.container();
        Object[] noArguments = new Object[0];
        Unit defaultTag = Unit.INSTANCE;
        kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(noArguments, 0));
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DateParser.unwrap(((LocaleManager) container).resolve(jsonClass, defaultTag, bindingParams));
        Object performersListData;
        try {
            performersListData = json.decodeFromJsonElement(PerformersListData.Companion.serializer(), jsonElement);
        } catch (kotlinx.serialization.SerializationException exception) {
            // Decoding errors are logged with the exception message and rethrown unchanged.
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                    StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (PerformersListData) performersListData;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        List list;
        PerformersListData performersListData = (PerformersListData) params;
        m_2.e(performersListData, "params");
        Search.Companion companion = Search.Companion;
        PerformersListData.Search search = performersListData.search;
        // A missing search block and a null query both yield no Search. For example, a query of
        // "rock" yields new Search("rock"), while no search section yields null.
        String searchQuery = search != null ? search.query : null;
        companion.getClass();
        Search createSearchOrNull = searchQuery != null ? new Search(searchQuery) : null;
        List<WidgetCollectionData> list2 = performersListData.widgets;
        // Each widget entry is converted to cell layout data in the original order, so three
        // widgets give three cell entries at the same positions. A null widget list stays null
        // rather than becoming empty, and an empty list stays empty.
        if (list2 != null) {
            Iterable<WidgetCollectionData> iterable = list2;
            ArrayList arrayList = new ArrayList(Gc.s_2.B(iterable, 10));
            Iterator<WidgetCollectionData> it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(WidgetCollectionLayoutKt.toCellLayoutData(it.next()));
            }
            list = arrayList;
        } else {
            list = null;
        }
        // Unlike the detail feature, this hash uses the screen name from screenNameAnalytics. That
        // field must be non-null here, or this line throws NullPointerException.
        RedirectionHash redirectionHash = new RedirectionHash(LIST_FEATURE_KEY, performersListData.screenNameAnalytics.getScreenName());
        Object layoutCompanion = PerformersListLayoutData.Companion;
        // Fields are passed through unchanged, except search, widgets and the added redirection
        // hash.
        PerformersListLayoutData performersListLayoutData = new PerformersListLayoutData(performersListData.topBar, performersListData.title, performersListData.filteringInfo, createSearchOrNull, performersListData.showsIndex, list, performersListData.favoritesEditing, performersListData.favoriteConfig, performersListData.screenNameAnalytics, redirectionHash);
        return new PerformersListFragment(performersListLayoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        PerformersListData performersListData = (PerformersListData) params;
        m_2.e(performersListData, "params");
        // Built the same way as the hash in createLayout for the same data.
        return new RedirectionHash(LIST_FEATURE_KEY, performersListData.screenNameAnalytics.getScreenName());
    }

    /**
     * Empty companion type, read by PerformersBindings only through getClass.
     */
    public static final class PerformersListCompanion {
    }
}
