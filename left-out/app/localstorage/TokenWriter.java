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
 * Encodes obj with Ae.a_2.c(De.A0_2.a), matching OptionalTokenReader, and stores the string under
 * key.
 */
public final class TokenWriter implements Sc.l_2 {
    public final StateStore store;
    public final StoreKey key;

    public TokenWriter(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object f(Object obj) {
        ServiceLocator locator = CoreServices.getInstance();
        Object[] parameters = new Object[0];
        ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
        // Encoding errors propagate before put, so nothing is written on failure.
        String encoded = ((ze.i) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, "localStorage", params))).c(Ae.a_2.c(De.A0_2.a), obj);
        this.store.put(this.key, encoded);
        return D_2.a;
    }
}
