/*
 * Writes a value into a StorageContainer as a JSON string so DecodingFieldReader can read it back;
 * that reader substitutes Boolean.FALSE when the key is missing or decodes to null. Json is
 * resolved from ServiceLocator.container() under the qualifier "localStorage" on each call. The
 * method returns D_2.a.
 */
package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.di.binding.BindingParams;

import locator.ServiceLocator;
import app.di.container.DefaultContainer;

import parsing.DateParser;


import java.util.Arrays;

/**
 * Encodes obj with De.h_2.a, the serializer DecodingFieldReader decodes with, and passes the
 * string to StorageContainer.put under key.
 */
public final class EncodingFieldWriter implements kotlin.jvm.functions.Function1 {
    public final StorageContainer store;
    public final StorageKey key;

    public EncodingFieldWriter(StorageContainer stateStore, StorageKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object invoke(Object obj) {
        // Looking the container up on every call means this writer caches no Json instance.
        DefaultContainer locator = ServiceLocator.container();
        Object[] parameters = new Object[0];
        kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
        // If encoding throws, the exception propagates and put is skipped.
        String encoded = ((kotlinx.serialization.StringFormat) DateParser.unwrap(((DefaultContainer) locator).get(jsonClass, "localStorage", params))).encodeToString(De.h_2.a, obj);
        this.store.put(this.key, encoded);
        return D_2.a;
    }
}
