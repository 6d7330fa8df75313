/*
 * Builds a ContentLocalizationService for a binding by resolving a Context and a
 * TranslationRepository from the given BindingResolver and handing both to
 * ContextFactory.INSTANCE.
 */
package app.module.translation;

import kotlin.Unit;

import util.DateParser;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

import translation.TranslationRepository;

import android.content.Context;

import java.util.Arrays;

public final class ContextRepositoryResolver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingScope = (BindingResolver) obj;
        m_2.e(bindingScope, "<this>");
        m_2.e((BindingParams) obj2, "it");
        // Context is resolved before TranslationRepository; each lookup ignores the incoming
        // params and uses Unit.INSTANCE with a fresh empty BindingParams.
        return ContextFactory.INSTANCE.invoke(DateParser.unwrap(bindingScope.resolve(H_2.a.b(Context.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.resolve(H_2.a.b(TranslationRepository.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
