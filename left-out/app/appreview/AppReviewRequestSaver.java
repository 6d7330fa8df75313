package app.appreview;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.locale.LocaleManager;

import bindings.BindingParams;

import collect.Reflection;

import com.allevan.interfacekit.appreview.localstorage.AppReviewRequest;

import core.CoreServices;

import functions.Function1;

import json.Json;

import lang.Unit;

import parsing.DateParser;

import app.data.StringFormat;

import serializers.ArrayListSerializer;

public final class AppReviewRequestSaver implements Function1 {

    // region Mechanics
    public final StorageContainer container;
    public final StorageKey key;
    // endregion

    public AppReviewRequestSaver(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        // Resolves the Json binding registered under "localStorage". The cast fails if that
        // binding is not a StringFormat.
        StringFormat format = (StringFormat)
            DateParser.unwrap(
                ((LocaleManager) CoreServices.getContainer())
                    .resolve(Reflection.factory.getOrCreateKotlinClass(Json.class), "localStorage",
                        new BindingParams(new Object[0])));
        // value must be a list of AppReviewRequest. It is encoded as a JSON array with the same
        // serializer the loader decodes with.
        String stringifiedValue =
            format.encodeToString(new ArrayListSerializer(AppReviewRequest.Companion.serializer()), value);

        // Overwrites any list previously stored under this key.
        this.container.putString(this.key, stringifiedValue);

        return Unit.INSTANCE;
    }
}
