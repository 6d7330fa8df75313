/*
 * Reads the string stored under a key and decodes it with kotlinx.serialization Json, using the
 * serializer Ae.a_2.a builds from Badge's serializer. When nothing is stored or the decoded value
 * is null, it returns Gc.B_2.r instead. The Json instance is looked up from CoreServices on every
 * call. A decoding failure is logged and then rethrown.
 */
package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import com.allevan.pelvalia.badges.data.Badge;

import conditions.ConditionParameter;

import locator.ServiceLocator;
import locator.ServiceRegistry;

import logging.Logger2;

import parsing.DateParser;

import services.CoreServices;

import strings.StringConcat;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class BadgeListReader implements Sc.a_2 {
    public final StateStore store;
    public final StoreKey key;

    public BadgeListReader(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object a() {
        // A missing entry (null) skips the container lookup and decoding and goes straight to the
        // Gc.B_2.r return.
        String value = this.store.get(this.key);
        Object result;
        if (value != null) {
            // Captured before the try so the catch block can put its class into the log message;
            // the message names that class, not Badge.
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            ServiceLocator locator = CoreServices.getInstance();
            Object[] parameters = new Object[0];
            Unit tag = D_2.a;
            KClass jsonClass = H_2.a.b(Json.class);
            // Arrays.copyOf with length 0 yields an empty array, so the lookup receives no binding
            // parameters.
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            // The writers pass the qualifier "localStorage" as the second argument; this lookup
            // passes the Unit value D_2.a instead.
            Json json = (Json) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, tag, params));
            try {
                result = json.decodeFromString(Ae.a_2.a(Badge.Companion.serializer()), value);
            } catch (SerializationException e) {
                // Logging comes before the rethrow, so the failure is recorded even when a caller
                // swallows the exception.
                Logger2.log(((ServiceRegistry) CoreServices.getInstance()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A decoded null falls through to the Gc.B_2.r return below, the same as a missing
            // entry.
            if (result != null) {
                return result;
            }
        }
        result = Gc.B_2.r;
        return result;
    }
}
