/*
 * Reads the text stored under one key of a container and decodes it from JSON into a
 * String-to-String map, using a Json instance resolved from the service locator on each call. A
 * missing entry gives an empty map. A decoding failure is logged and then rethrown, so the caller
 * still sees it.
 */
package app.common;

import conditions.ConditionParameter;
import app.di.locator.ServiceLocator;
import strings.StringConcat;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.log.Logger2;
import app.di.binding.BindingParams;
import app.util.DateParser;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

public final class LocalStorageReader implements Function0 {
    public final StorageContainer container;
    public final StorageKey key;

    public LocalStorageReader(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        String str = this.container.get(this.key);
        if (str == null) {
            return MapsKt.emptyMap();
        }
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] objArr = new Object[0];
        // Json is resolved here with Unit as qualifier, while the writers resolve it with
        // "localStorage".
        Json json = (Json) DateParser.unwrap(((LocaleManager) localeSettings).resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(objArr, 0))));
        try {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            Object decoded = json.decodeFromString(new LinkedHashMapSerializer(stringSerializer, Ae.a_2.c(stringSerializer)), str);
            if (decoded != null) {
                return decoded;
            }
        } catch (SerializationException e) {
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                    StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        // Reached only if decoding gives null.
        return MapsKt.emptyMap();
    }
}
