package app.appreview;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.data.Strings;

import app.locale.LocaleManager;

import bindings.BindingParams;

import collect.Reflection;

import collections.EmptyList;

import com.allevan.interfacekit.appreview.localstorage.AppReviewRequest;

import conditions.ConditionParameter;

import core.CoreServices;

import functions.Function0;

import json.Json;

import lang.Unit;

import logging.Logger2;

import parsing.DateParser;

import serialization.SerializationException;

import serializers.ArrayListSerializer;

/**
 * Loads the data related to app review requests.
 */
public final class AppReviewRequestLoader implements Function0 {

    // region Mechanics
    public final StorageContainer container;
    public final StorageKey key;
    // endregion

    public AppReviewRequestLoader(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        Object appReviewRequest;

        // A missing key skips decoding and falls through to an empty list.
        String s = this.container.getString(this.key);
        if (s != null) {
            ConditionParameter.Companion.getClass();
            // Json is resolved with the Unit qualifier, while the saver resolves it with
            // "localStorage". Both must agree on format for a saved list to load back.
            Json json = (Json) DateParser.unwrap(((LocaleManager) CoreServices.getContainer())
                .resolve(Reflection.factory.getOrCreateKotlinClass(Json.class), Unit.INSTANCE,
                    new BindingParams(new Object[0])));
            try {
                // The stored string must be a JSON array of AppReviewRequest, as the saver writes
                // it.
                appReviewRequest = json.decodeFromString(s, new ArrayListSerializer(AppReviewRequest.Companion.serializer()));
            } catch (SerializationException e) {
                // Malformed data is logged and rethrown, not replaced by an empty list, so callers
                // see the failure.
                Logger2.log(((LocaleManager) CoreServices.getContainer()).preferences,
                    Strings.concat("String decoding of ", ConditionParameter.Companion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
                throw e;
            }
            // A decoded null also falls back to the empty list below.
            if (appReviewRequest != null) {
                return appReviewRequest;
            }
        }
        appReviewRequest = EmptyList.INSTANCE;

        return appReviewRequest;
    }
}
