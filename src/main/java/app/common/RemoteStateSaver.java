/*
 * Writes the given value to the storage container under one key as JSON text. The Json instance is
 * resolved under the "localStorage" qualifier from the core services container, which is cast to
 * LocaleManager. The method returns Fc.D_2.a after the write.
 */
package app.common;

import app.core.CoreServices;
import app.util.DateParser;
import com.allevan.core.remotestate.RemoteStateEntry;

import app.di.binding.BindingParams;
import app.locale.LocaleManager;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

/**
 * Encodes the value with RemoteStateEntry's serializer wrapped in a list's. This matches the format
 * RemoteStateLoader decodes.
 */
public final class RemoteStateSaver implements Sc.l_2 {
    public final StorageKey key;
    public final StorageContainer store;

    public RemoteStateSaver(StorageContainer stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object f(Object obj) {
        // The value is passed unchecked to the list serializer, so it must be a list of
        // RemoteStateEntry or encoding fails before anything is stored.
        this.store.put(this.key, ((StringFormat) DateParser.unwrap(((LocaleManager) CoreServices.container()).resolve(Tc.H_2.a.b(Json.class), "localStorage", new BindingParams(new Object[0])))).encodeToString(new ArrayListSerializer(RemoteStateEntry.Companion.serializer()), obj));
        return Fc.D_2.a;
    }
}
