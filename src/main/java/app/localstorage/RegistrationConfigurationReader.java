/*
 * Decodes the string stored under a key with
 * Ae.a_2.c(RegistrationConfiguration.Companion.serializer()), the serializer expression
 * RegistrationConfigurationWriter encodes with. It returns null when the key is empty or decoding
 * yields null. Json is resolved from CoreServices with D_2.a on each call. A
 * SerializationException is logged and then rethrown.
 */
package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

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

public final class RegistrationConfigurationReader implements Sc.a_2 {
    public final StateStore store;
    public final StoreKey key;

    public RegistrationConfigurationReader(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object a() {
        String value = this.store.get(this.key);
        // Starts as null, so the missing-key path and a decoded null both return null.
        Object result = null;
        if (value != null) {
            // Captured only so the catch block can name its class in the log message.
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            ServiceLocator locator = CoreServices.getInstance();
            Object[] parameters = new Object[0];
            Unit tag = D_2.a;
            KClass jsonClass = H_2.a.b(Json.class);
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            // The lookup passes D_2.a, where the writer passes "localStorage", together with an
            // empty BindingParams.
            Json json = (Json) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, tag, params));
            Object decoded;
            try {
                decoded = json.decodeFromString(Ae.a_2.c(RegistrationConfiguration.Companion.serializer()), value);
            } catch (SerializationException e) {
                // Logged before the rethrow, so a malformed stored configuration fails the read
                // instead of returning null.
                Logger2.log(((ServiceRegistry) CoreServices.getInstance()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A decoded null leaves result at null.
            if (decoded != null) {
                result = decoded;
            }
        }
        return result;
    }
}
