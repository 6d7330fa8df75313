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
 * Decodes the string under key with Ae.a_2.c(De.A0_2.a). A missing key or a null decode yields
 * null.
 */
public final class OptionalLabelReader implements Sc.a_2 {
    public final StateStore store;
    public final StoreKey key;

    public OptionalLabelReader(StateStore stateStore, StoreKey storeKey) {
        this.store = stateStore;
        this.key = storeKey;
    }

    @Override
    public final Object a() {
        String value = this.store.get(this.key);
        Object result = null;
        if (value != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            ServiceLocator locator = CoreServices.getInstance();
            Object[] parameters = new Object[0];
            D_2 tag = D_2.a;
            ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
            BindingParams params = new BindingParams(Arrays.copyOf(parameters, 0));
            Ee.b_2 json = (Ee.b_2) DateParser.resolve(((ServiceRegistry) locator).get(jsonClass, tag, params));
            Object decoded;
            try {
                decoded = json.b(value, Ae.a_2.c(De.A0_2.a));
            } catch (ze.g_2 e) {
                Logger2.log(((ServiceRegistry) CoreServices.getInstance()).logger,
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                // Logged and rethrown, so a malformed entry fails the read rather than reading as
                // null. The stored string is kept.
                throw e;
            }
            if (decoded != null) {
                result = decoded;
            }
        }
        return result;
    }
}
