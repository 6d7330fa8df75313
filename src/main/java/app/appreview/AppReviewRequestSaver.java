/*
 * Writes a list of app review requests into a storage container under one key as JSON text, in the
 * same list form that AppReviewRequestLoader decodes.
 */
package app.appreview;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.locale.LocaleManager;

import app.di.binding.BindingParams;

import collect.Reflection;

import com.allevan.interfacekit.appreview.localstorage.AppReviewRequest;

import app.di.locator.ServiceLocator;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import parsing.DateParser;

import kotlinx.serialization.StringFormat;

import kotlinx.serialization.internal.ArrayListSerializer;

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
        // The Json format is resolved from the service locator with the qualifier "localStorage",
        // whereas the loader passes Unit; both resolve the class Json.
        StringFormat format = (StringFormat)
            DateParser.unwrap(
                ((LocaleManager) ServiceLocator.getContainer())
                    .resolve(Reflection.factory.getOrCreateKotlinClass(Json.class), "localStorage",
                        new BindingParams(new Object[0])));
        // value must be a list that the AppReviewRequest list serializer can encode, because the
        // cast here is unchecked.
        String stringifiedValue =
            format.encodeToString(new ArrayListSerializer(AppReviewRequest.Companion.serializer()), value);

        this.container.put(this.key, stringifiedValue);

        return Unit.INSTANCE;
    }
}
