package app.common;

import app.core.CoreServices;
import app.util.DateParser;
import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Encodes the value with RemoteStateEntry's serializer wrapped in De.e_2. This matches the format
 * RemoteStateLoader decodes.
 */
public final class RemoteStateSaver implements Sc.l_2 {
    public final StorageKey key;
    public final StateStorage store;

    public RemoteStateSaver(StateStorage stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object f(Object obj) {
        this.store.write(this.key, ((ze.i) DateParser.requireService(((ec.b_2) CoreServices.getInstance()).c(Tc.H_2.a.b(Ee.b_2.class), "localStorage", new gc.a_2(new Object[0])))).c(new De.e_2<>(RemoteStateEntry.Companion.serializer()), obj));
        return Fc.D_2.a;
    }
}
