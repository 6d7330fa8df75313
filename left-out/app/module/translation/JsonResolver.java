package app.module.translation;

import Ee.b_2;

import Fc.D_2;

import util.DateParser;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import binding.BindingParams;

import resolution.DependencyResolver;

import java.util.Arrays;

public final class JsonResolver implements p_2 {
    @Override // Sc.p_2
    public Object n(Object obj, Object obj2) {
        DependencyResolver bindingScope = (DependencyResolver) obj;
        m_2.e(bindingScope, "<this>");
        m_2.e((BindingParams) obj2, "it");
        // The incoming BindingParams are ignored. b_2 is resolved with D_2.a and a fresh empty
        // BindingParams, then unwrapped.
        return JsonFactory.INSTANCE.f(DateParser.unwrap(bindingScope.resolve(H_2.a.b(b_2.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
