/*
 * Writes a value to the storage container under one key, encoding it as JSON text with the
 * De.A0_2.a serializer passed through Ae.a_2.c. The entry point is f from Sc.l_2 rather than
 * invoke, and it returns kotlin.Unit.
 */
package app.common;

import app.di.locator.ServiceLocator;
import app.util.DateParser;

public final class LocalStorageStringWriter implements Sc.l_2 {
    public final StorageKey key;
    public final StorageContainer store;

    public LocalStorageStringWriter(StorageContainer stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object f(Object obj) {
        // Looks up the encoder with the qualifier "localStorage", while the matching loader passes
        // kotlin.Unit.INSTANCE.
        this.store.put(this.key, ((kotlinx.serialization.StringFormat) DateParser.unwrap(((app.di.container.DefaultContainer) ServiceLocator.container()).resolve(Tc.H_2.a.b(kotlinx.serialization.json.Json.class), "localStorage", new app.di.binding.BindingParams(new Object[0])))).encodeToString(Ae.a_2.c(De.A0_2.a), obj));
        return kotlin.Unit.INSTANCE;
    }
}
