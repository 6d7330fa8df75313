package app.elvetix;

import app.data.StringFormat;
import app.dravora.ElvetixFragment;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import bindings.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import common.DateParser;

import conditions.ConditionParameter;

import core.CoreServices;

import feature.FeatureBase;

import json.Json;

import lang.Unit;

import layout.Layout2;

import logs.Logger2;

import serialization.SerializationException;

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
    public final Object parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        LocaleSettings localeManager = CoreServices.localeSettings();
        BindingParams parameters = new BindingParams(Arrays.copyOf(new Object[0], 0));

        Object result = DateParser.unwrap(((LocaleManager) localeManager).resolve(
                Reflection.factory.createKotlinClass(Json.class),
                Unit.INSTANCE,
                parameters));

        Json json = (Json) result;

        try {
            return (ElvetixData) json.decode(ElvetixData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger2.log(((LocaleManager) CoreServices.localeSettings()).preferences,
                    StringFormat.format("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                    null,
                    new Object[0],
                    6);
            throw exception;
        }
    }

    @Override
    public final Layout2 createLayout(Object o) throws NoSuchMethodException {
        ElvetixData params = (ElvetixData) o;
        Intrinsics.checkNotNullParameter(params, "params");

        Object obj = ElvetixFragment.Companion;
        FeatureKey featureKey = ELVETIX_KEY;
        String checkinUrl = params.checkinUrl;

        return new ElvetixFragment(new ElvetixLayoutData(
                checkinUrl,
                params.analytics,
                params.successPage,
                new RedirectionHash(featureKey, checkinUrl)));
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object o) {
        ElvetixData params = (ElvetixData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        return new RedirectionHash(ELVETIX_KEY, params.checkinUrl);
    }

    public static final class Companion {}

}
