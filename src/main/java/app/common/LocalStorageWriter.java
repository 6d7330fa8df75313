/*
 * Stores a map under one key as JSON text, using the Json instance bound under "localStorage" and
 * the same map serializer shape that LocalStorageReader decodes with. The encoded text goes to the
 * container's put for this key. Unit is returned so the class fits Function1.
 */
package app.common;

import app.di.locator.ServiceLocator;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.di.binding.BindingParams;
import app.util.DateParser;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

public final class LocalStorageWriter implements Function1 {
    public final StorageContainer container;
    public final StorageKey key;

    public LocalStorageWriter(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Unit invoke(Object obj) {
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] objArr = new Object[0];
        StringSerializer stringSerializer;
        // The argument goes to encodeToString unchecked, so it must be a map of strings; for
        // example, {"a":"1"} encodes to the text {"a":"1"}.
        String strEncode = ((StringFormat) DateParser.unwrap(((LocaleManager) localeSettings).resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new BindingParams(Arrays.copyOf(objArr, 0))))).encodeToString(new LinkedHashMapSerializer(stringSerializer = StringSerializer.INSTANCE, Ae.a_2.c(stringSerializer)), obj);
        this.container.put(this.key, strEncode);
        return Unit.INSTANCE;
    }
}
