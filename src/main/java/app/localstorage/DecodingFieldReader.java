/*
 * Reads the string under a key and decodes it with the serializer De.h_2.a, which is the one
 * EncodingFieldWriter writes with. It returns Boolean.FALSE when the key holds nothing or decoding
 * yields null. Json comes from ServiceLocator.container() on each call. A SerializationException
 * is logged together with its message and then rethrown.
 */
package app.localstorage;

import kotlin.Unit;

import Tc.H_2;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.di.binding.BindingParams;

import conditions.ConditionParameter;

import locator.ServiceLocator;
import app.di.container.DefaultContainer;

import logging.Logger2;

import parsing.DateParser;


import strings.StringConcat;

import java.util.Arrays;

public final class DecodingFieldReader implements kotlin.jvm.functions.Function0 {
    public final StorageContainer store;
    public final StorageKey key;

    public DecodingFieldReader(StorageContainer stateStore, StorageKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object invoke() {
        // A null value skips decoding entirely and returns Boolean.FALSE.
        String value = this.store.get(this.key);
        Object result;
        if (value != null) {
            // Only its class is used, inside the log message in the catch block.
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            DefaultContainer locator = ServiceLocator.container();
            Object[] parameters = new Object[0];
            Unit tag = Unit.INSTANCE;
            kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            // The second argument is Unit.INSTANCE, where the writers pass "localStorage".
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DateParser.unwrap(((DefaultContainer) locator).get(jsonClass, tag, params));
            try {
                result = json.decodeFromString(De.h_2.a, value);
            } catch (kotlinx.serialization.SerializationException e) {
                // Logging before the rethrow keeps a record of the failure even if the caller
                // swallows the exception.
                Logger2.logError(((DefaultContainer) ServiceLocator.container()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A decoded null is treated like a missing entry and yields Boolean.FALSE.
            if (result != null) {
                return result;
            }
        }
        result = Boolean.FALSE;
        return result;
    }
}
