package com.allevan.event.performers;

import Fc.D_2;

import Tc.H_2;
import Tc.m_2;

import com.allevan.interfacekit.lists.Search;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionLayoutKt;

import core.CoreServices;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import diregistry.BindingParams;

import feature.FeatureBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import layout.Layout2;

import logging.Logger2;

import parameters.ConditionParameter;

import app.widgets2.PerformersListFragment;

import app.data.StringFormat;

import util.DateParser;

/**
 * Feature listing performers, decoded from JSON params into PerformersListData.
 */
public final class PerformersListFeature extends FeatureBase {
    public static final PerformersListCompanion Companion = new PerformersListCompanion();
    /**
     * One key serves getFeatureKey, registration in PerformersBindings and both redirection
     * hashes; changing it changes them all.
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
        LocaleSettings container = CoreServices.container();
        Object[] noArguments = new Object[0];
        D_2 defaultTag = D_2.a;
        ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(noArguments, 0));
        Ee.b_2 json = (Ee.b_2) DateParser.requireValue(((LocaleManager) container).resolve(jsonClass, defaultTag, bindingParams));
        Object performersListData;
        try {
            performersListData = json.d(PerformersListData.Companion.serializer(), jsonElement);
        } catch (ze.g_2 exception) {
            // Logs, then rethrows the same exception rather than returning a fallback.
            Logger2.log(((LocaleManager) CoreServices.container()).preferences,
                    StringFormat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (PerformersListData) performersListData;
    }

    @Override
    public final Layout2 createLayout(Object params) throws NoSuchMethodException {
        List list;
        PerformersListData performersListData = (PerformersListData) params;
        m_2.e(performersListData, "params");
        Search.Companion companion = Search.Companion;
        PerformersListData.Search search = performersListData.search;
        // A search is built only when both the search object and its query are present; otherwise
        // the layout gets null.
        String searchQuery = search != null ? search.query : null;
        companion.getClass();
        Search createSearchOrNull = searchQuery != null ? new Search(searchQuery) : null;
        List<WidgetCollectionData> list2 = performersListData.widgets;
        // A null widget list stays null instead of becoming empty; otherwise each widget maps to
        // one cell layout, in the same order.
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
        // Keyed by the analytics screen name, not an id: two lists with the same screen name get
        // the same hash, and a null screenNameAnalytics throws NullPointerException.
        RedirectionHash redirectionHash = new RedirectionHash(LIST_FEATURE_KEY, performersListData.screenNameAnalytics.screenName);
        Object layoutCompanion = PerformersListLayoutData.Companion;
        PerformersListLayoutData performersListLayoutData = new PerformersListLayoutData(performersListData.topBar, performersListData.title, performersListData.filteringInfo, createSearchOrNull, performersListData.showsIndex, list, performersListData.favoritesEditing, performersListData.favoriteConfig, performersListData.screenNameAnalytics, redirectionHash);
        return new PerformersListFragment(performersListLayoutData);
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        PerformersListData performersListData = (PerformersListData) params;
        m_2.e(performersListData, "params");
        // Must match the hash built in createLayout; both use the analytics screen name.
        return new RedirectionHash(LIST_FEATURE_KEY, performersListData.screenNameAnalytics.screenName);
    }

    public static final class PerformersListCompanion {
    }
}
