/*
 * Serializes an IPLocation to text and writes it under this key in the storage container. It uses
 * the Json instance registered under the "localStorage" qualifier and returns kotlin.Unit when
 * done.
 */
package app.common;

import app.di.locator.ServiceLocator;
import app.util.DateParser;
import com.allevan.core.services.iplocation.IPLocation;

public final class IpLocationSaver implements kotlin.jvm.functions.Function1 {
    public final StorageKey key;
    public final StorageContainer store;

    public IpLocationSaver(StorageContainer stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        // The encode happens before put, so an encoding exception leaves the stored value
        // unchanged.
        this.store.put(this.key, ((kotlinx.serialization.StringFormat) DateParser.unwrap(((app.di.container.DefaultContainer) ServiceLocator.container()).resolve(Tc.H_2.a.b(kotlinx.serialization.json.Json.class), "localStorage", new app.di.binding.BindingParams(new Object[0])))).encodeToString(Ae.a_2.c(IPLocation.Companion.serializer()), obj));
        return kotlin.Unit.INSTANCE;
    }
}
