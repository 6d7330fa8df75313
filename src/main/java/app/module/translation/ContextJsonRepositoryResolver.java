/*
 * Builds a TranslationServiceFactory for a binding by resolving its three dependencies from the
 * given BindingResolver and passing them to ContextJsonRepositoryFactory.
 */
package app.module.translation;

import kotlinx.serialization.json.Json;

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

public final class ContextJsonRepositoryResolver implements Function2 {
    @Override // Sc.p_2
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingScope = (BindingResolver) obj;
        m_2.e(bindingScope, "<this>");
        m_2.e((BindingParams) obj2, "it");
        // The incoming BindingParams only go to m_2.e; Context, Json and TranslationRepository are
        // each resolved left to right with Unit.INSTANCE and a new empty BindingParams, unwrapped,
        // then passed in that order.
        return ContextJsonRepositoryFactory.INSTANCE.invoke(DateParser.unwrap(bindingScope.resolve(H_2.a.b(Context.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.resolve(H_2.a.b(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.resolve(H_2.a.b(TranslationRepository.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
