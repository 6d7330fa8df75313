package app.onboarding4;

import app.di.binding.BindingParams;
import app.common.StorageKey;
import app.common.StorageContainer;
import app.di.locator.ServiceLocator;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.util.DateParser;

import De.A0_2;
import kotlinx.serialization.internal.LinkedHashSetSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Encodes the value with the "localStorage" format and stores it under the key.
public final class StoredStringSaver implements Function1 {
    public final StorageContainer storage;
    public final StorageKey key;

    public StoredStringSaver(final StorageContainer storage, final StorageKey key) {
        super();
        this.storage = storage;
        this.key = key;
    }

    @Override
    public Object invoke(Object p1) {
        return StoredStringSaver.save(this, p1);
    }

    /**
     * Any value stored earlier under the key is overwritten. The value is not null-checked before
     * encoding.
     */
    public static Object save(final StoredStringSaver saver, final Object value) {
        final LocaleSettings localeSettings = ServiceLocator.container();
        final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class);
        final LocaleManager localeManager = (LocaleManager)localeSettings;
        // The encoder is resolved under the "localStorage" key and cast to kotlinx.serialization.StringFormat, and the cast
        // fails if resolution returns another type. The serializer must match
        // StoredStringLoader's.
        final String encodeToString = ((kotlinx.serialization.StringFormat)DateParser.unwrap(localeManager.resolve(orCreateKotlinClass, (Object)"localStorage", new BindingParams(new Object[0])))).encodeToString(new LinkedHashSetSerializer<>(A0_2.a), value);
        saver.storage.put(saver.key, encodeToString);
        // Unit is returned so the class fits Function1 with no result.
        return Unit.INSTANCE;
    }
}
