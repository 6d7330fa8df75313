/*
 * Reads the JSON string stored under one key of a StorageContainer and decodes it into a
 * LinkedHashSet of integers. The Json instance is resolved from the service locator on every call.
 * It is the read side paired with StoredValueWriter for the same container and key.
 */
package app.location2;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import Tc.H_2;
import app.common.StorageContainer;
import app.common.StorageKey;
import conditions.ConditionParameter;
import app.di.locator.ServiceLocator;
import strings.StringConcat;
import app.util.DateParser;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.log.Logger2;
import app.di.binding.BindingParams;
import java.util.Arrays;

/**
 * Decodes the string stored under key. A missing or null-decoding value yields kotlin.collections.EmptySet.INSTANCE.
 */
public final class StoredValueReader implements Function0 {
    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueReader(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // A null here skips decoding entirely and falls through to the empty-set default.
        String value = container.get(key);
        Object result;
        if (value != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            LocaleSettings settings = ServiceLocator.container();
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            kotlin.reflect.KClass kClass = H_2.a.b(kotlinx.serialization.json.Json.class);
            BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
            // Resolved with Unit as the second argument to resolve, whereas StoredValueWriter
            // passes "localStorage". The unwrapped result is cast to Json, so any other type
            // throws ClassCastException.
            kotlinx.serialization.json.Json jsonFormat = (kotlinx.serialization.json.Json) DateParser.unwrap(((LocaleManager) settings).resolve(kClass, unit, params));
            try {
                // A kotlinx.serialization.SerializationException decode failure is logged at level 6 and rethrown, so callers get the
                // exception and not the default.
                result = jsonFormat.decodeFromString(new LinkedHashSetSerializer(IntSerializer.INSTANCE), value);
            } catch (kotlinx.serialization.SerializationException e) {
                Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // For example, a stored "[3,7]" yields a set holding 3 then 7, in the order the
            // decoder added them.
            if (result != null) {
                return result;
            }
        }
        result = kotlin.collections.EmptySet.INSTANCE;
        return result;
    }
}
