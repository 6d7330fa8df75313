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

import android.content.Context;

import java.util.Arrays;

public final class ContextJsonRepositoryResolver implements p_2 {
    @Override // Sc.p_2
    public Object n(Object obj, Object obj2) {
        DependencyResolver bindingScope = (DependencyResolver) obj;
        m_2.e(bindingScope, "<this>");
        m_2.e((BindingParams) obj2, "it");
        // Incoming params are ignored. Lookups run left to right: Context, then b_2, then
        // TranslationRepository. A failure stops the later ones, and the order must match
        // ContextJsonRepositoryFactory.
        return ContextJsonRepositoryFactory.INSTANCE.e(DateParser.unwrap(bindingScope.resolve(H_2.a.b(Context.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.resolve(H_2.a.b(b_2.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.resolve(H_2.a.b(TranslationRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
