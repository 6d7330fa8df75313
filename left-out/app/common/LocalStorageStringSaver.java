package app.common;

import app.core.CoreServices;
import app.util.DateParser;

/**
 * Encodes the value with the "localStorage" encoder and writes the text under key.
 */
public final class LocalStorageStringSaver implements Sc.l_2 {
    public final StorageKey key;
    public final StateStorage store;

    public LocalStorageStringSaver(StateStorage stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object f(Object obj) {
        this.store.write(this.key, ((ze.i) DateParser.requireService(((ec.b_2) CoreServices.getInstance()).c(Tc.H_2.a.b(Ee.b_2.class), "localStorage", new gc.a_2(new Object[0])))).c(Ae.a_2.c(De.A0_2.a), obj));
        return Fc.D_2.a;
    }
}
