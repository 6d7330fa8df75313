package app.assembly;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import app.util.DateParser;

import di.registry.BindingParams;
import di.scope.BindingScope;

import java.util.Arrays;

public final class RecipeResolver implements p_2 {
    @Override
    public final Object n(Object obj, Object obj2) {
        BindingScope resolve = (BindingScope) obj;
        BindingParams it = (BindingParams) obj2;
        m_2.e(resolve, "<this>");
        // The incoming parameters are checked but never forwarded.
        m_2.e(it, "it");
        RecipeFactory factory = RecipeFactory.instance;
        // The holder is resolved by its unqualified key with an empty parameter list, then
        // unwrapped before construction.
        return factory.f(DateParser.unwrap(resolve.get(H_2.a.b(RootViewConfigurationHolder.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
