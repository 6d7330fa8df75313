/*
 * Resolves the unqualified RootViewRecipe binding by fetching the configuration holder from the
 * scope and passing it to ConfigFactory.instance.
 */
package app.assembly;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import app.util.DateParser;

import app.di.binding.BindingParams;
import di.scope.BindingScope;

import java.util.Arrays;

public final class ConfigResolver implements p_2 {
    @Override
    public final Object n(Object obj, Object obj2) {
        BindingScope resolve = (BindingScope) obj;
        BindingParams it = (BindingParams) obj2;
        m_2.e(resolve, "<this>");
        m_2.e(it, "it");
        ConfigFactory factory = ConfigFactory.instance;
        // The holder is requested without a qualifier and with an empty parameter list, then
        // unwrapped by DateParser before the factory builds the recipe. The incoming params are
        // checked but not used.
        return factory.f(DateParser.unwrap(resolve.get(H_2.a.b(RootViewConfigurationHolder.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
