package app.modules2;

import De.A0_2;

import De.O_2;

import conditions.ConditionParameter;

import app.locale.LocaleManager;

import app.locale.LocaleSettings;

import logging.Logger2;

import Fc.D_2;

import Tc.H_2;

import app.common.StorageContainer;

import app.common.StorageKey;

import bindings.BindingParams;

import core.CoreServices;

import java.util.Arrays;

/**
 * Reads the JSON string stored under key and decodes it. A missing value, or one that decodes to
 * null, falls back to Gc.D_2.r.
 */
public final class StoredValueReader implements Sc.a_2 {
    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueReader(StorageContainer container, StorageKey key) {
        super();
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object a() {
        String storedValue = this.container.getString(this.key);
        Object result;
        if (storedValue != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            LocaleSettings localeSettings = CoreServices.localeSettings();
            Object[] args = new Object[0];
            D_2 unit = D_2.a;
            ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
            BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
            Ee.b_2 json = (Ee.b_2) E0.m_2.h(((LocaleManager) localeSettings).get(jsonClass, unit, bindingParams));
            try {
                result = json.b(storedValue, new O_2<>(A0_2.a));
            } catch (ze.g_2 exception) {
                Logger2.log(((LocaleManager) CoreServices.localeSettings()).logger,
                        "String decoding of " + companion.getClass() + " went wrong: " + exception.getMessage(), null,
                        new Object[0], 6);
                throw exception;
            }
            if (result != null) {
                return result;
            }
        }
        // Also reached when nothing is stored under key.
        result = Gc.D_2.r;
        return result;
    }
}
