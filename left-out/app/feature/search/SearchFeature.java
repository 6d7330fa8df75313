package app.feature.search;

import Fc.D_2;

import M1.k_2;

import Tc.H_2;
import Tc.m_2;

import app.binding.BindingParams;
import app.condition.ConditionParameter;
import app.core.CoreServices;
import app.feature.FeatureBase;
import app.locale.DefaultLocaleSettings;
import app.locale.LocaleSettings;
import app.logging.Logger2;
import app.data.StringFormat;

import search.ui.SearchFragment;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.search.SearchData;
import com.allevan.interfacekit.search.SearchLayoutData;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

public final class SearchFeature extends FeatureBase {
    public static final SearchFeatureCompanion Companion = new SearchFeatureCompanion();
    /**
     * Single key shared by featureKey, every redirection hash and the registrar, so all of them
     * match.
     */
    public static final FeatureKey searchKey = new FeatureKey("InterfaceKit.Search", 1);

    public final FeatureKey featureKey = searchKey;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParameters(JsonElement params) {
        m_2.e(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        LocaleSettings locator = CoreServices.locator();

        // The decoder is resolved from the global locator on each call; the cast requires
        // DefaultLocaleSettings.
        Object module = E0.m_2.h(((DefaultLocaleSettings) locator).resolve(H_2.a.b(Ee.b_2.class),
                D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))
        ));
        Ee.b_2 json7 = (Ee.b_2) module;

        Object toReturn6 = null;

        // Decoding failures are logged with their message and then rethrown, so callers still see
        // the exception.
        try {
            toReturn6 = json7.d(SearchData.Companion.serializer(), params);
        } catch (ze.g_2 exception) {
            LocaleSettings toReturn2 = CoreServices.locator();
            Logger2.log(((DefaultLocaleSettings) toReturn2).logger, StringFormat.concat("JsonElement decoding of ",
                    companion.getClass(), " went wrong: ",
                    exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        return (SearchData) toReturn6;
    }

    @Override
    public final k_2 createFragment(Object params) throws NoSuchMethodException {
        // params must be the SearchData produced by decodeParameters; any other type throws
        // ClassCastException.
        m_2.e((SearchData) (SearchData)(params), "params");
        SearchFragment.Companion.getClass();
        SearchLayoutData.Companion.getClass();
        String screenName = ((SearchData) (SearchData)(params)).screenNameAnalytics.screenName;
        // Built the same way as getRedirectionHash, so the fragment's hash equals the one reported
        // for the same params.
        RedirectionHash hash = new RedirectionHash(searchKey, screenName);

        SearchLayoutData data = new SearchLayoutData(((SearchData) (SearchData)(params)).providers, ((SearchData) (SearchData)(params)).enabled, ((SearchData) (SearchData)(params)).screenNameAnalytics, hash, ((SearchData) (SearchData)(params)).title);
        return new SearchFragment(data);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        m_2.e((SearchData) (SearchData)(params), "params");
        String screenName = ((SearchData) (SearchData)(params)).screenNameAnalytics.screenName;
        RedirectionHash hash = new RedirectionHash(searchKey, screenName);
        return hash;
    }
}
