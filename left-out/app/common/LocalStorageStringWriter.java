package app.common;

import app.core.CoreServices;
import app.util.DateParser;

/**
 * Encodes the value and writes the text under key.
 */
public final class LocalStorageStringWriter implements Sc.l_2 {
    public final StorageKey key;
    public final StateStorage store;

    public LocalStorageStringWriter(StateStorage stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object f(Object obj) {
        // Looks up the encoder with the qualifier "localStorage", while the matching loader passes
        // Fc.D_2.a.
        this.store.write(this.key, ((ze.i) DateParser.requireService(((ec.b_2) CoreServices.getInstance()).c(Tc.H_2.a.b(Ee.b_2.class), "localStorage", new gc.a_2(new Object[0])))).c(Ae.a_2.c(De.A0_2.a), obj));
        return Fc.D_2.a;
    }
}
