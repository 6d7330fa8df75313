package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import com.allevan.pelvalia.localstorage.PelvaliaState;

import locator.ServiceLocator;
import locator.ServiceRegistry;

import parsing.DateParser;

import services.CoreServices;

import java.util.Arrays;

/**
 * Encodes obj with PelvaliaState's serializer, the same one PelvaliaStateReader decodes with, so a
 * written state reads back through that reader.
 */
public final class PelvaliaStateWriter implements Sc.l_2 {
    public final StateStore store;
    public final StoreKey key;

    public PelvaliaStateWriter(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object f(Object obj) {
        ServiceLocator locator = CoreServices.getInstance();
        Object[] parameters = new Object[0];
        ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
        // The JSON instance is looked up under the "localStorage" qualifier on every call. The
        // store is written only after encoding succeeds.
        String encoded = ((ze.i) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, "localStorage", params))).c(PelvaliaState.Companion.serializer(), obj);
        this.store.put(this.key, encoded);
        return D_2.a;
    }
}
