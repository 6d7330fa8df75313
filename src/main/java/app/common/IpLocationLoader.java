/*
 * Reads stored text under one key and turns it back into an IPLocation. When nothing is stored it
 * returns null without touching the JSON decoder. Otherwise it resolves the Json instance from the
 * service locator's container and decodes the text with the IPLocation serializer passed through
 * Ae.a_2.c. A decoding failure is logged through the container's logger and then rethrown, so
 * callers still see the exception.
 */
package app.common;

import conditions.ConditionParameter;
import app.di.locator.ServiceLocator;
import app.log.Logger2;
import strings.StringConcat;
import app.util.DateParser;
import com.allevan.core.services.iplocation.IPLocation;

public final class IpLocationLoader implements kotlin.jvm.functions.Function0 {
    public final StorageKey key;
    public final StorageContainer store;

    public IpLocationLoader(StorageContainer stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object invoke() {
        String read = this.store.get(this.key);
        // A missing entry is not an error here; the caller receives null.
        if (read == null) {
            return null;
        }
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The Json instance is looked up with kotlin.Unit as its qualifier and unwrapped through
        // DateParser.unwrap before use.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DateParser.unwrap(((app.di.container.DefaultContainer) ServiceLocator.container()).resolve(Tc.H_2.a.b(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        try {
            return json.decodeFromString(Ae.a_2.c(IPLocation.Companion.serializer()), read);
        } catch (kotlinx.serialization.SerializationException e) {
            // The message names the class of ConditionParameter.Companion and carries the
            // exception's message; the trailing 6 and empty arguments are passed to logError as
            // given.
            Logger2.logError(((app.di.container.DefaultContainer) ServiceLocator.container()).logger, StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }
}
