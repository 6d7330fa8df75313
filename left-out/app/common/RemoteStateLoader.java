package app.common;

import app.conditions.ConditionParameter;
import app.core.CoreServices;
import app.logging.Logger2;
import app.text.Strings;
import app.util.DateParser;
import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Decodes the stored text with RemoteStateEntry's serializer wrapped in De.e_2.
 */
public final class RemoteStateLoader implements Sc.a_2 {
    public final StorageKey key;
    public final StateStorage store;

    public RemoteStateLoader(StateStorage stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object a() {
        String read = this.store.read(this.key);
        // Missing text yields Gc.B_2.r instead of null.
        if (read == null) {
            return Gc.B_2.r;
        }
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        Ee.b_2 json = (Ee.b_2) DateParser.requireService(((ec.b_2) CoreServices.getInstance()).c(Tc.H_2.a.b(Ee.b_2.class), Fc.D_2.a, new gc.a_2(new Object[0])));
        Object decoded;
        try {
            decoded = json.b(read, new De.e_2<>(RemoteStateEntry.Companion.serializer()));
        } catch (ze.g_2 e) {
            // The decode failure is logged and rethrown, not replaced by the default.
            Logger2.log(((ec.b_2) CoreServices.getInstance()).a, Strings.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        // A null decode result also falls back to Gc.B_2.r, so this loader never returns null.
        return decoded != null ? decoded : Gc.B_2.r;
    }
}
