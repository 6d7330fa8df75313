/*
 * Returns the value decoded from the string under a key with Ae.a_2.c(De.A0_2.a), the serializer
 * TokenWriter encodes with, or null if the key holds nothing or decoding gives null. Json is
 * resolved from ServiceLocator.container() on every call, passing Unit.INSTANCE as the second
 * argument. A failed decode is logged and then rethrown.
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

public final class OptionalTokenReader implements kotlin.jvm.functions.Function0 {
    public final StorageContainer store;
    public final StorageKey key;

    public OptionalTokenReader(StorageContainer stateStore, StorageKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object invoke() {
        // A null here skips the container lookup and leaves result null.
        String value = this.store.get(this.key);
        Object result = null;
        if (value != null) {
            // Only its class is used, in the log message of the catch block.
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            DefaultContainer locator = ServiceLocator.container();
            Object[] parameters = new Object[0];
            Unit tag = Unit.INSTANCE;
            kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            // The empty BindingParams and the Unit.INSTANCE argument make up the whole lookup key
            // besides the KClass.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DateParser.unwrap(((DefaultContainer) locator).get(jsonClass, tag, params));
            Object decoded;
            try {
                decoded = json.decodeFromString(Ae.a_2.c(De.A0_2.a), value);
            } catch (kotlinx.serialization.SerializationException e) {
                // The log is written before the rethrow, so a malformed token string propagates as
                // an exception rather than as null.
                Logger2.logError(((DefaultContainer) ServiceLocator.container()).logger,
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
