package app.localstorage;

import Fc.D_2;

import Tc.H_2;

import app.common.StateStore;
import app.common.StoreKey;

import binding.BindingParams;

import conditions.ConditionParameter;

import locator.ServiceLocator;
import locator.ServiceRegistry;

import logging.Logger2;

import parsing.DateParser;

import services.CoreServices;

import strings.StringConcat;

import java.util.Arrays;

/**
 * Reads the string stored under key and decodes it with De.h_2.a. Boolean.FALSE is returned when
 * the key holds nothing or decoding yields null.
 */
public final class DecodingFieldReader implements Sc.a_2 {
    public final StateStore store;
    public final StoreKey key;

    public DecodingFieldReader(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object a() {
        String value = this.store.get(this.key);
        Object result;
        // A missing entry skips the service lookup and decoding entirely and falls through to the
        // FALSE default.
        if (value != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            ServiceLocator locator = CoreServices.getInstance();
            Object[] parameters = new Object[0];
            D_2 tag = D_2.a;
            ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            Ee.b_2 json = (Ee.b_2) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, tag, params));
            try {
                result = json.b(value, De.h_2.a);
            } catch (ze.g_2 e) {
                Logger2.log(((ServiceRegistry) CoreServices.getInstance()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                // The failure is logged and rethrown, so a malformed stored value reaches the
                // caller instead of reading as FALSE. The entry is left in the store.
                throw e;
            }
            if (result != null) {
                return result;
            }
        }
        result = Boolean.FALSE;
        return result;
    }
}
