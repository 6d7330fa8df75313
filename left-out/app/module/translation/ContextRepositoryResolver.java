package app.module.translation;

import Fc.D_2;

import util.DateParser;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import binding.BindingParams;

import resolution.DependencyResolver;

import translation.TranslationRepository;

import android.content.Context;

import java.util.Arrays;

public final class ContextRepositoryResolver implements p_2 {
    @Override // Sc.p_2
    public Object n(Object obj, Object obj2) {
        DependencyResolver bindingScope = (DependencyResolver) obj;
        m_2.e(bindingScope, "<this>");
        m_2.e((BindingParams) obj2, "it");
        // Incoming params are ignored. Context is resolved before TranslationRepository, because
        // Java evaluates arguments left to right, so a failing Context lookup stops the second.
        return ContextFactory.INSTANCE.n(DateParser.unwrap(bindingScope.resolve(H_2.a.b(Context.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.resolve(H_2.a.b(TranslationRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
