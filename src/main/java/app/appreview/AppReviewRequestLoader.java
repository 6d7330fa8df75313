/*
 * Reads the saved app review requests from a storage container under one key and decodes them from
 * JSON. The Json instance is fetched from the service locator on every call. Text that fails to
 * decode is passed to Logger2.logError, and the exception is rethrown to the caller. When no text
 * is stored, the result is an empty list.
 */
package app.appreview;

import app.common.StorageContainer;
import app.common.StorageKey;

import strings.StringConcat;

import app.locale.LocaleManager;

import app.di.binding.BindingParams;

import collect.Reflection;

import kotlin.collections.EmptyList;

import com.allevan.interfacekit.appreview.localstorage.AppReviewRequest;

import conditions.ConditionParameter;

import app.di.locator.ServiceLocator;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import logging.Logger2;

import parsing.DateParser;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.internal.ArrayListSerializer;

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

        // A null result skips decoding and falls through to the empty list.
        String s = this.container.get(this.key);
        if (s != null) {
            ConditionParameter.Companion.getClass();
            Json json = (Json) DateParser.unwrap(((LocaleManager) ServiceLocator.getContainer())
                .resolve(Reflection.factory.getOrCreateKotlinClass(Json.class), Unit.INSTANCE,
                    new BindingParams(new Object[0])));
            try {
                // The stored text must be a JSON array, because it is decoded with a list
                // serializer that wraps the AppReviewRequest serializer.
                appReviewRequest = json.decodeFromString(new ArrayListSerializer(AppReviewRequest.Companion.serializer()), s);
            } catch (SerializationException e) {
                Logger2.logError(((LocaleManager) ServiceLocator.getContainer()).logger,
                    StringConcat.concat("String decoding of ", ConditionParameter.Companion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
                // Rethrowing keeps bad stored data from quietly turning into an empty list.
                throw e;
            }
            if (appReviewRequest != null) {
                return appReviewRequest;
            }
        }
        appReviewRequest = EmptyList.INSTANCE;

        return appReviewRequest;
    }
}
