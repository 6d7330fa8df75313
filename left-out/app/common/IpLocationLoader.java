package app.common;

import app.conditions.ConditionParameter;
import app.core.CoreServices;
import app.logging.Logger2;
import app.text.Strings;
import app.util.DateParser;
import com.allevan.core.services.iplocation.IPLocation;

/**
 * Decodes the stored text as an IPLocation. It returns null when nothing is stored under key.
 */
public final class IpLocationLoader implements Sc.a_2 {
    public final StorageKey key;
    public final StateStorage store;

    public IpLocationLoader(StateStorage stateStorage, StorageKey storageKey) {
        this.store = stateStorage;
        this.key = storageKey;
    }

    @Override
    public final Object a() {
        String read = this.store.read(this.key);
        if (read == null) {
            return null;
        }
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        Ee.b_2 json = (Ee.b_2) DateParser.requireService(((ec.b_2) CoreServices.getInstance()).c(Tc.H_2.a.b(Ee.b_2.class), Fc.D_2.a, new gc.a_2(new Object[0])));
        try {
            return json.b(read, Ae.a_2.c(IPLocation.Companion.serializer()));
        } catch (ze.g_2 e) {
            // A decode failure is logged and then rethrown, so a corrupt stored value surfaces to
            // the caller.
            Logger2.log(((ec.b_2) CoreServices.getInstance()).a, Strings.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }
}
