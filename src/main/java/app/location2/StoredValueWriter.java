/*
 * Encodes a set of integers as JSON and stores the string under one key of a StorageContainer, as
 * the write side of StoredValueReader.
 */
package app.location2;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import Tc.H_2;
import app.common.StorageContainer;
import app.common.StorageKey;
import app.di.locator.ServiceLocator;
import app.util.DateParser;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.di.binding.BindingParams;
import kotlinx.serialization.StringFormat;

import java.util.Arrays;

public final class StoredValueWriter implements Function1 {

    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueWriter(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {

        LocaleSettings settings = ServiceLocator.container();
        Object[] args = new Object[0];
        kotlin.reflect.KClass kClass = H_2.a.b(kotlinx.serialization.json.Json.class);
        BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
        // The format is resolved again on every write, using the "localStorage" argument, then
        // cast to StringFormat.
        StringFormat jsonFormat = (StringFormat) DateParser.unwrap(((LocaleManager) settings).resolve(kClass, "localStorage", params));
        // o is passed unchecked to a LinkedHashSetSerializer of ints, so it is expected to be a
        // Set of Integer. A set of 3 and 7 becomes a JSON array of those two numbers.
        String value = jsonFormat.encodeToString(new LinkedHashSetSerializer(IntSerializer.INSTANCE), o);
        this.container.put(this.key, value);

        // Returns Unit because, as a Function1, invoke must return an object.
        return Unit.INSTANCE;
    }
}
