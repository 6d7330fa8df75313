package app.common;

import app.conditions.ConditionParameter;
import app.core.CoreServices;
import app.data.StringConcat;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.logging.Logger2;
import app.params.BindingParams;
import app.util.DateParser;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

/**
 * Decodes the JSON-encoded string stored under the key, falling back to defaultValue.
 */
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
        // A missing key returns the default without decoding; the default is never written back.
        if (str != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            LocaleSettings localeSettings = CoreServices.getLocaleSettings();
            Object[] objArr = new Object[0];
            Json json = (Json) DateParser.parse(((LocaleManager) localeSettings).resolve(Reflection.factory.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(objArr, 0))));
            try {
                Object decoded = json.b(str, StringSerializer.INSTANCE);
                if (decoded != null) {
                    return decoded;
                }
            } catch (SerializationException e) {
                Logger2.log(((LocaleManager) CoreServices.getLocaleSettings()).mainLogger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
        }
        // Also reached when decoding yields null.
        return this.defaultValue;
    }
}
