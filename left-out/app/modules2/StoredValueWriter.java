package app.modules2;

import Fc.D_2;

import app.locale.LocaleManager;

import app.locale.LocaleSettings;

import Tc.H_2;

import bindings.BindingParams;

import core.CoreServices;

import De.A0_2;

import De.O_2;

import app.common.StorageContainer;

import app.common.StorageKey;

import java.util.Arrays;

/**
 * Encodes the value as a JSON string and stores it under key, overwriting earlier content.
 */
public final class StoredValueWriter implements Sc.l_2 {
    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueWriter(StorageContainer container, StorageKey key) {
        super();
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object f(Object obj) {
        LocaleSettings localeSettings = CoreServices.localeSettings();
        Object[] args = new Object[0];
        ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        // The encoder is looked up with "localStorage" as its parameter, whereas StoredValueReader
        // passes unit.
        String encoded = ((ze.i) E0.m_2.h(((LocaleManager) localeSettings).get(jsonClass, "localStorage", bindingParams))).c(new O_2<>(A0_2.a), obj);
        this.container.putString(this.key, encoded);
        return D_2.a;
    }
}
