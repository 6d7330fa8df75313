/*
 * Reads the string stored under its key and decodes it as a nullable
 * CoreConfiguration.RemoteState, using the Json instance resolved from the service locator. It
 * returns null when the key holds nothing or the stored JSON is null. A decoding failure is logged
 * and then rethrown, so callers still receive the SerializationException.
 */
package app.remotestate;

import logging.Logger2;

import parsing.DateParser;
import conditions.ConditionParameter;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.common.StorageContainer;
import app.common.StorageKey;

import strings.StringConcat;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import collect.Reflection;

import com.allevan.core.recipe.CoreConfiguration;

import app.di.binding.BindingParams;

import kotlinx.serialization.json.Json;

import app.di.locator.ServiceLocator;

import kotlinx.serialization.SerializationException;

public final class RemoteStateValueLoader implements Function0 {

    public final StorageContainer container;
    public final StorageKey key;

    public RemoteStateValueLoader(
        StorageContainer container,
        StorageKey key
    ) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // A missing value returns null at once, without looking up the Json binding.
        String it = this.container.get(this.key);
        if (it != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            // The Json binding is resolved again on each call, requested with Unit as its
            // qualifier.
            LocaleSettings localeSettings = ServiceLocator.container();
            Json current = (Json) DateParser.unwrap(
                ((LocaleManager) localeSettings).get(
                    Reflection.factory.getOrCreateKotlinClass(Json.class),
                    Unit.INSTANCE,
                    new BindingParams(new Object[0])
                )
            );
            Object resultObj;
            try {
                resultObj = current.decodeFromString(
                    BuiltinSerializersKt.getNullable(CoreConfiguration.RemoteState.Companion.serializer()),
                    it
                );
            } catch (SerializationException ex) {
                // The log message includes the ConditionParameter companion's class and the
                // exception message. The exception is rethrown afterwards and is not swallowed.
                Logger2.logError(
                    ((LocaleManager) ServiceLocator.container()).logger,
                    StringConcat.concat(
                        "String decoding of ",
                        companion.getClass(),
                        " went wrong: ",
                        ex.getMessage()
                    ),
                    null, new Object[0], 6
                );
                throw ex;
            }
            // A stored literal null decodes to null and falls through to the final return null, so
            // an absent key and a stored null look the same to callers.
            if (resultObj != null) {
                return resultObj;
            }
        }
        return null;
    }
}
