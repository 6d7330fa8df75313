/*
 * Describes the search screen as a feature under the fixed key searchKey. It decodes the screen's
 * JSON parameters into SearchData and turns that data into a SearchFragment. decodeParams resolves
 * a Json instance from the service locator container on every call. createLayout and
 * getRedirectionHash both build the RedirectionHash from searchKey and the analytics screen name,
 * so the same params give equal inputs in both.
 */
package app.feature.search;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;
import conditions.ConditionParameter;
import app.di.locator.ServiceLocator;
import feature.FeatureBase;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.log.Logger2;
import strings.StringConcat;

import search.ui.SearchFragment;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.search.SearchData;
import com.allevan.interfacekit.search.SearchLayoutData;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

public final class SearchFeature extends FeatureBase<SearchData> {
    public static final SearchFeatureCompanion Companion = new SearchFeatureCompanion();
    /**
     * The static key, every instance's featureKey and every RedirectionHash built here all use
     * this one object.
     */
    public static final FeatureKey searchKey = new FeatureKey("InterfaceKit.Search", 1);

    public final FeatureKey featureKey = searchKey;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final SearchData decodeParams(JsonElement params) {
        m_2.e(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The container must be a LocaleManager; the casts below throw ClassCastException
        // otherwise.
        LocaleSettings locator = ServiceLocator.container();

        Object module = app.util.DateParser.unwrap(((LocaleManager) locator).resolve(H_2.a.b(kotlinx.serialization.json.Json.class),
                Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0))
        ));
        kotlinx.serialization.json.Json json7 = (kotlinx.serialization.json.Json) module;

        Object toReturn6 = null;

        try {
            // A SerializationException is logged through the container's logger and then rethrown,
            // so the caller still sees the failure. Other exceptions pass through without being
            // logged.
            toReturn6 = json7.decodeFromJsonElement(SearchData.Companion.serializer(), params);
        } catch (kotlinx.serialization.SerializationException exception) {
            LocaleSettings toReturn2 = ServiceLocator.container();
            Logger2.logError(((LocaleManager) toReturn2).logger, StringConcat.concat("JsonElement decoding of ",
                    companion.getClass(), " went wrong: ",
                    exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        return (SearchData) toReturn6;
    }

    @Override
    public final Fragment createLayout(SearchData params) throws NoSuchMethodException {
        m_2.e((SearchData) (SearchData)(params), "params");
        SearchFragment.Companion.getClass();
        SearchLayoutData.Companion.getClass();
        String screenName = ((SearchData) (SearchData)(params)).getAnalytics().getScreenName();
        // Built the same way as in getRedirectionHash, so the fragment's layout data carries the
        // key and screen name that getRedirectionHash returns for these params.
        RedirectionHash hash = new RedirectionHash(searchKey, screenName);

        // Providers, display images, analytics and the empty-search image are passed through from
        // params; only the hash is computed here.
        SearchLayoutData data = new SearchLayoutData(((SearchData) (SearchData)(params)).getProviders(), ((SearchData) (SearchData)(params)).getDisplayImages(), ((SearchData) (SearchData)(params)).getAnalytics(), hash, ((SearchData) (SearchData)(params)).getEmptySearchImage());
        return new SearchFragment(data);
    }

    @Override
    public final RedirectionHash getRedirectionHash(SearchData params) {
        m_2.e((SearchData) (SearchData)(params), "params");
        String screenName = ((SearchData) (SearchData)(params)).getAnalytics().getScreenName();
        RedirectionHash hash = new RedirectionHash(searchKey, screenName);
        return hash;
    }
}
