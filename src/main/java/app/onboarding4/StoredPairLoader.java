/*
 * Loads a map from a string store. The raw string under the given key is decoded as JSON with a
 * LinkedHashMap serializer whose values are longs, using a Json instance resolved from the service
 * locator. Decoding errors are logged and then rethrown. A missing string, or a decode that yields
 * null, falls back to Gc.C_2.r. StoredPairSaver writes values with the same serializer.
 */
package app.onboarding4;

import app.di.binding.BindingParams;
import app.common.StorageKey;
import app.common.StorageContainer;
import app.di.locator.ServiceLocator;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.log.Logger2;
import conditions.ConditionParameter;
import app.util.DateParser;

import De.A0_2;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Reads and decodes the stored value, falling back to a default when nothing is stored.
public final class StoredPairLoader implements Function0 {
    public final StorageContainer storage;
    public final StorageKey key;

    public StoredPairLoader(final StorageContainer storage, final StorageKey key) {
        super();
        this.storage = storage;
        this.key = key;
    }

    @Override
    public Object invoke() {
        return StoredPairLoader.load(this);
    }

    public static Object load(final StoredPairLoader loader) {
        // A null string means nothing is stored, and decoding is skipped entirely.
        final String string = loader.storage.get(loader.key);
        if (string != null) {
            final ConditionParameter.Companion companion = ConditionParameter.Companion;
            final LocaleSettings localeSettings = ServiceLocator.container();
            final Unit instance = Unit.INSTANCE;
            final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class);
            // The container is cast to LocaleManager to resolve the Json instance under the Unit
            // key; another container type throws ClassCastException.
            final LocaleManager localeManager = (LocaleManager)localeSettings;
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json)DateParser.unwrap(localeManager.resolve(orCreateKotlinClass, (Object)instance, new BindingParams(new Object[0])));
            try {
                final Object decodeFromString = json.decodeFromString(new LinkedHashMapSerializer<>(A0_2.a, LongSerializer.INSTANCE), string);
                if (decodeFromString != null) {
                    return decodeFromString;
                }
            }
            catch (kotlinx.serialization.SerializationException ex) {
                Logger2.logError(((LocaleManager)ServiceLocator.container()).logger, "String decoding of " + companion.getClass() + " went wrong: " + ex.getMessage(), null, new Object[0], 6);
                // Rethrowing after logging leaves bad stored data for the caller to handle, so the
                // default is returned only for absent or null results.
                throw ex;
            }
        }
        return Gc.C_2.r;
    }
}
