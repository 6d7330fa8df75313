package app.location2;

import De.J_2;
import De.O_2;
import Fc.D_2;
import Sc.a_2;
import Tc.H_2;
import app.common.StorageContainer;
import app.common.StorageKey;
import app.conditions.ConditionParameter;
import app.core.CoreServices;
import app.data.StringFormat;
import app.dates.DateParser;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.logging.Logger2;
import app.params.BindingParams;
import java.util.Arrays;

/**
 * Decodes the string stored under key. A missing or null-decoding value yields Gc.D_2.r.
 */
public final class StoredValueReader implements a_2 {
    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueReader(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object a() {
        String value = container.get(key);
        Object result;
        // Nothing stored: skip decoding and return the default.
        if (value != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            LocaleSettings settings = CoreServices.get();
            Object[] args = new Object[0];
            D_2 unit = D_2.a;
            ad.c_2 kClass = H_2.a.b(Ee.b_2.class);
            BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
            Ee.b_2 jsonFormat = (Ee.b_2) DateParser.parse(((LocaleManager) settings).get(kClass, unit, params));
            try {
                // A ze.g_2 decode failure is logged at level 6 and rethrown, so callers get the
                // exception and not the default.
                result = jsonFormat.b(value, new O_2<>(J_2.a));
            } catch (ze.g_2 e) {
                Logger2.log(((LocaleManager) CoreServices.get()).preferences,
                        StringFormat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A successful decode to null still falls through to the default.
            if (result != null) {
                return result;
            }
        }
        result = Gc.D_2.r;
        return result;
    }
}
