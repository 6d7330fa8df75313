/*
 * Stores one string under a key as JSON text, using the Json instance bound under "localStorage";
 * LocalStorageReaderWithDefault decodes it back. Unit is returned so the class fits Function1.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

public final class LocalStorageWriterAction implements Function1 {
    public final StorageContainer container;
    public final StorageKey key;

    public LocalStorageWriterAction(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Unit invoke(Object obj) {
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] objArr = new Object[0];
        // A non-String argument fails the cast; the string abc is written as "abc", with quotes.
        String strEncode = ((StringFormat) DateParser.unwrap(((LocaleManager) localeSettings).resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new BindingParams(Arrays.copyOf(objArr, 0))))).encodeToString(StringSerializer.INSTANCE, (String) obj);
        this.container.put(this.key, strEncode);
        return Unit.INSTANCE;
    }
}
