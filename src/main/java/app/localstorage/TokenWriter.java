/*
 * Serializes a value with Ae.a_2.c(De.A0_2.a) and stores the JSON string under a fixed key in a
 * StorageContainer. OptionalTokenReader decodes with the same serializer expression. Each call
 * resolves Json from ServiceLocator.container() under the qualifier "localStorage" and returns
 * Unit.INSTANCE.
 */
package app.localstorage;

import kotlin.Unit;

import Tc.H_2;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.di.binding.BindingParams;

import locator.ServiceLocator;
import app.di.container.DefaultContainer;

import parsing.DateParser;


import java.util.Arrays;

public final class TokenWriter implements kotlin.jvm.functions.Function1 {
    public final StorageContainer store;
    public final StorageKey key;

    public TokenWriter(StorageContainer stateStore, StorageKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object invoke(Object obj) {
        DefaultContainer locator = ServiceLocator.container();
        Object[] parameters = new Object[0];
        kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
        // Any exception from encodeToString propagates from here, so put below is not called.
        String encoded = ((kotlinx.serialization.StringFormat) DateParser.unwrap(((DefaultContainer) locator).get(jsonClass, "localStorage", params))).encodeToString(Ae.a_2.c(De.A0_2.a), obj);
        this.store.put(this.key, encoded);
        return Unit.INSTANCE;
    }
}
