/*
 * Puts a JSON string into a StateStore under a fixed key. Each call resolves Json from
 * CoreServices under the qualifier "localStorage", encodes with
 * DispatchedPelvaliaState.Companion.serializer() and returns D_2.a.
 */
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
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;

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
        KClass jsonClass = H_2.a.b(Json.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
        // The raw KSerializer cast lets an argument typed Object reach encodeToString. A value the
        // serializer cannot handle then fails at runtime instead of compile time, and put is not
        // reached.
        String encoded = ((StringFormat) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, "localStorage", params))).encodeToString((KSerializer) DispatchedPelvaliaState.Companion.serializer(), obj);
        this.store.put(this.key, encoded);
        return D_2.a;
    }
}
