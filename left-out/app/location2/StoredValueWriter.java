package app.location2;

import De.J_2;
import De.O_2;
import Fc.D_2;
import Sc.l_2;
import Tc.H_2;
import app.common.StorageContainer;
import app.common.StorageKey;
import app.core.CoreServices;
import app.dates.DateParser;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.params.BindingParams;
import ze.i;

import java.util.Arrays;

/**
 * Encodes a value and stores the string under key, replacing any earlier string.
 */
public final class StoredValueWriter implements l_2 {

    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueWriter(StorageContainer container, StorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object f(Object o) {

        LocaleSettings settings = CoreServices.get();
        Object[] args = new Object[0];
        ad.c_2 kClass = H_2.a.b(Ee.b_2.class);
        BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
        i jsonFormat = (i) DateParser.parse(((LocaleManager) settings).get(kClass, "localStorage", params));
        // Uses the same element serializer as StoredValueReader, so stored strings decode back.
        String value = jsonFormat.c(new O_2<>(J_2.a), o);
        this.container.put(this.key, value);

        // Always returns the unit value.
        return D_2.a;
    }
}
