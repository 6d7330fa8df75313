package app.module.translation;

import Ee.b_2;

import Fc.D_2;

import util.DateParser;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import binding.BindingParams;

import resolution.DependencyResolver;

import translation.TranslationRepository;

import java.util.Arrays;

public final class JsonRepositoryResolver implements p_2 {
    @Override // Sc.p_2
    public Object n(Object obj, Object obj2) {
        DependencyResolver bindingScope = (DependencyResolver) obj;
        m_2.e(bindingScope, "<this>");
        m_2.e((BindingParams) obj2, "it");
        // Incoming params are ignored. b_2 is resolved before TranslationRepository, left to
        // right, and each lookup uses D_2.a with an empty BindingParams.
        return JsonRepositoryFactory.INSTANCE.n(DateParser.unwrap(bindingScope.resolve(H_2.a.b(b_2.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.resolve(H_2.a.b(TranslationRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
