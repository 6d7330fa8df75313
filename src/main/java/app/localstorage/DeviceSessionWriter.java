/*
 * Encodes a value with Ae.a_2.c(DeviceSession.Companion.serializer()), the serializer
 * DeviceSessionReader decodes with, and puts the JSON string under a key in a StateStore. Each
 * call resolves Json from CoreServices under the qualifier "localStorage". The method returns
 * D_2.a.
 */
package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import com.allevan.pelvalia.models.DeviceSession;

import locator.ServiceLocator;
import locator.ServiceRegistry;

import parsing.DateParser;

import services.CoreServices;

import java.util.Arrays;
import kotlin.reflect.KClass;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

public final class DeviceSessionWriter implements Sc.l_2 {
    public final StateStore store;
    public final StoreKey key;

    public DeviceSessionWriter(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object f(Object obj) {
        ServiceLocator locator = CoreServices.getInstance();
        Object[] parameters = new Object[0];
        KClass jsonClass = H_2.a.b(Json.class);
        BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
        // An exception from encodeToString propagates from here, and put is then not called.
        String encoded = ((StringFormat) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, "localStorage", params)))
                .encodeToString(Ae.a_2.c(DeviceSession.Companion.serializer()), obj);
        this.store.put(this.key, encoded);
        return D_2.a;
    }
}
