/*
 * Reads one string stored as JSON under a key. It returns the default given at construction when
 * the key has no entry or decoding gives null. The Json instance comes from the service locator on
 * each call, and a decoding failure is logged and rethrown, not replaced by the default.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

public final class LocalStorageReaderWithDefault implements Function0 {
    public final StorageContainer container;
    public final String defaultValue;
    public final StorageKey key;

    public LocalStorageReaderWithDefault(StorageContainer container, StorageKey key, String str) {
        this.container = container;
        this.key = key;
        this.defaultValue = str;
    }

    @Override
    public final Object invoke() {
        String str = this.container.get(this.key);
        if (str != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            LocaleSettings localeSettings = ServiceLocator.container();
            Object[] objArr = new Object[0];
            Json json = (Json) DateParser.unwrap(((LocaleManager) localeSettings).resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(objArr, 0))));
            try {
                // The stored text is a JSON string literal, so the stored text "abc", quotes
                // included, decodes to abc.
                Object decoded = json.decodeFromString(StringSerializer.INSTANCE, str);
                if (decoded != null) {
                    return decoded;
                }
            } catch (SerializationException e) {
                Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                // Rethrown after logging, so a corrupt entry is reported to the caller instead of
                // falling back to the default.
                throw e;
            }
        }
        return this.defaultValue;
    }
}
