/*
 * Feature registered under ELVETIX_KEY by ElvetixModule. decodeParams resolves the Json instance
 * from the ServiceLocator container and turns the raw params into ElvetixData. createLayout and
 * getRedirectionHash take that ElvetixData back as an Object and cast it. The fragment's layout
 * data carries a redirection hash built from the same key and checkinUrl that getRedirectionHash
 * uses, so both hold matching values for one set of params.
 */
package app.elvetix;

import strings.StringConcat;
import app.dravora.ElvetixFragment;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import app.util.DateParser;

import conditions.ConditionParameter;

import app.di.locator.ServiceLocator;

import feature.FeatureBase;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import app.log.Logger2;

import kotlinx.serialization.SerializationException;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.elvetix.ElvetixData;
import com.allevan.pelvalia.elvetix.ElvetixLayoutData;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

/**
 * Elvetix feature entry. It decodes the JSON params into ElvetixData and builds the fragment and
 * redirection hash for ELVETIX_KEY.
 */
public final class ElvetixFeature extends FeatureBase {

    public static final Companion Companion = new Companion();
    public static final FeatureKey ELVETIX_KEY = new FeatureKey("Pelvalia.Elvetix", 1);

    public final FeatureKey featureKey;

    public ElvetixFeature() {
        this.featureKey = ELVETIX_KEY;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        LocaleSettings localeManager = ServiceLocator.container();
        BindingParams parameters = new BindingParams(Arrays.copyOf(new Object[0], 0));

        // The container is cast to LocaleManager, which throws ClassCastException for any other
        // LocaleSettings, and a fresh, empty BindingParams is passed.
        Object result = DateParser.unwrap(((LocaleManager) localeManager).resolve(
                Reflection.factory.createKotlinClass(Json.class),
                Unit.INSTANCE,
                parameters));

        Json json = (Json) result;

        // A decoding failure is logged with the exception's message and then rethrown unchanged,
        // so callers still receive the SerializationException.
        try {
            return (ElvetixData) json.decodeFromJsonElement(ElvetixData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                    StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                    null,
                    new Object[0],
                    6);
            throw exception;
        }
    }

    @Override
    public final Fragment createLayout(Object o) throws NoSuchMethodException {
        // Throws ClassCastException if given anything other than the ElvetixData produced by
        // decodeParams.
        ElvetixData params = (ElvetixData) o;
        Intrinsics.checkNotNullParameter(params, "params");

        Object obj = ElvetixFragment.Companion;
        FeatureKey featureKey = ELVETIX_KEY;
        String checkinUrl = params.checkinUrl;

        // checkinUrl is used twice: as the layout's own URL and inside its RedirectionHash.
        return new ElvetixFragment(new ElvetixLayoutData(
                checkinUrl,
                params.analytics,
                params.successPage,
                new RedirectionHash(featureKey, checkinUrl)));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        ElvetixData params = (ElvetixData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        return new RedirectionHash(ELVETIX_KEY, params.checkinUrl);
    }

    public static final class Companion {}

}
