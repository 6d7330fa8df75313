package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import locator.ServiceLocator;
import locator.ServiceRegistry;

import parsing.DateParser;

import services.CoreServices;

import java.util.Arrays;

/**
 * Encodes obj with De.h_2.a, the serializer DecodingFieldReader decodes with, and passes the
 * string to StateStore.put under key.
 */
public final class EncodingFieldWriter implements Sc.l_2 {
    public final StateStore store;
    public final StoreKey key;

    public EncodingFieldWriter(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object f(Object obj) {
        ServiceLocator locator = CoreServices.getInstance();
        Object[] parameters = new Object[0];
        ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
        // The JSON instance is resolved under the "localStorage" qualifier. If encoding throws,
        // put is never reached and nothing is written.
        String encoded = ((ze.i) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, "localStorage", params))).c(De.h_2.a, obj);
        this.store.put(this.key, encoded);
        return D_2.a;
    }
}
