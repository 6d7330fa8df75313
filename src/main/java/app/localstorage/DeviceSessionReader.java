/*
 * Loads the string stored under a key and decodes it with a serializer that Ae.a_2.c builds from
 * DeviceSession's serializer, the same expression DeviceSessionWriter encodes with. It returns
 * null when nothing is stored or decoding yields null. Json is resolved from CoreServices on every
 * call. A SerializationException is logged and then rethrown.
 */
package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import com.allevan.pelvalia.models.DeviceSession;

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

public final class DeviceSessionReader implements Sc.a_2 {
    public final StateStore store;
    public final StoreKey key;

    public DeviceSessionReader(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object a() {
        String value = this.store.get(this.key);
        // Starts as null, so the missing-key path and a decoded null both return null.
        Object result = null;
        if (value != null) {
            // Used only for the class it puts into the error log text.
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            ServiceLocator locator = CoreServices.getInstance();
            Object[] parameters = new Object[0];
            Unit tag = D_2.a;
            KClass jsonClass = H_2.a.b(Json.class);
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            // The lookup passes D_2.a as the second argument, where DeviceSessionWriter passes
            // "localStorage".
            Json json = (Json) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, tag, params));
            Object decoded;
            try {
                decoded = json.decodeFromString(Ae.a_2.c(DeviceSession.Companion.serializer()), value);
            } catch (SerializationException e) {
                // The exception is rethrown after logging, so a malformed stored string fails the
                // call instead of returning null.
                Logger2.log(((ServiceRegistry) CoreServices.getInstance()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            if (decoded != null) {
                result = decoded;
            }
        }
        return result;
    }
}
