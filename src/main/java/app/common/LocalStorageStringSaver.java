/*
 * Encodes the given value with the serializer from De.A0_2.a, passed through Ae.a_2.c, using the
 * Json instance qualified as "localStorage". The resulting text replaces whatever is stored under
 * this key, and the call returns kotlin.Unit.
 */
package app.common;

import app.di.locator.ServiceLocator;
import app.util.DateParser;

public final class LocalStorageStringSaver implements kotlin.jvm.functions.Function1 {
    public final StorageKey key;
    public final StorageContainer store;

    public LocalStorageStringSaver(StorageContainer stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any encoding exception propagates before the store is written.
        this.store.put(this.key, ((kotlinx.serialization.StringFormat) DateParser.unwrap(((app.di.container.DefaultContainer) ServiceLocator.container()).resolve(Tc.H_2.a.b(kotlinx.serialization.json.Json.class), "localStorage", new app.di.binding.BindingParams(new Object[0])))).encodeToString(Ae.a_2.c(De.A0_2.a), obj));
        return kotlin.Unit.INSTANCE;
    }
}
