package app.common;

import app.core.CoreServices;
import app.util.DateParser;
import com.allevan.core.services.iplocation.IPLocation;

/**
 * Encodes an IPLocation and writes it under key, in the same form IpLocationLoader reads back.
 */
public final class IpLocationSaver implements Sc.l_2 {
    public final StorageKey key;
    public final StateStorage store;

    public IpLocationSaver(StateStorage stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object f(Object obj) {
        this.store.write(this.key, ((ze.i) DateParser.requireService(((ec.b_2) CoreServices.getInstance()).c(Tc.H_2.a.b(Ee.b_2.class), "localStorage", new gc.a_2(new Object[0])))).c(Ae.a_2.c(IPLocation.Companion.serializer()), obj));
        return Fc.D_2.a;
    }
}
