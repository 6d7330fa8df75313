/*
 * Loads a list of remote state entries from one storage key. When nothing is stored, or decoding
 * yields null, it returns Gc.B_2.r instead. The Json instance is resolved from the core services
 * container with Fc.D_2.a as qualifier. When the text cannot be decoded, the error is logged
 * through that container's logger and the SerializationException is rethrown rather than
 * swallowed.
 */
package app.common;

import conditions.ConditionParameter;
import app.core.CoreServices;
import logging.Logger2;
import strings.StringConcat;
import app.util.DateParser;
import com.allevan.core.remotestate.RemoteStateEntry;

import app.di.binding.BindingParams;
import app.locale.LocaleManager;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

/**
 * Decodes the stored text with RemoteStateEntry's serializer wrapped in a list's.
 */
public final class RemoteStateLoader implements Sc.a_2 {
    public final StorageKey key;
    public final StorageContainer store;

    public RemoteStateLoader(StorageContainer stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object a() {
        String read = this.store.get(this.key);
        if (read == null) {
            // The fallback for an absent entry matches the fallback for a null decode, so callers
            // need not tell the two apart.
            return Gc.B_2.r;
        }
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The container is cast to LocaleManager both here and when logging, so both uses depend
        // on the same container type.
        Json json = (Json) DateParser.unwrap(((LocaleManager) CoreServices.container()).resolve(Tc.H_2.a.b(Json.class), Fc.D_2.a, new BindingParams(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromString(new ArrayListSerializer(RemoteStateEntry.Companion.serializer()), read);
        } catch (SerializationException e) {
            // The failure is logged before it is rethrown, so it is recorded even if a caller
            // catches the exception.
            Logger2.logError(((LocaleManager) CoreServices.container()).logger, StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        // Only a null result is replaced; an empty decoded list is returned as is.
        return decoded != null ? decoded : Gc.B_2.r;
    }
}
