/*
 * Provider for the "recipe" RepositoryContext binding. invoke resolves the TextStyleRepository
 * from the BindingResolver, passes it through DateParser.unwrap, and feeds it to
 * TextStyleRepositoryFactory, which wraps it in a RepositoryContext.
 */
package app.textstyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

import util.DateParser;

import java.util.Arrays;

public final class RecipeBinding implements Function2 {
    @Override
    public final Object invoke(Object $this$binding, Object it) {
        BindingResolver bindingScope = (BindingResolver) $this$binding;
        BindingParams bindingParams = (BindingParams) it;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        TextStyleRepositoryFactory textStyleRepositoryFactory = TextStyleRepositoryFactory.INSTANCE;
        Object[] parameters = new Object[0];
        // The lookup passes Unit.INSTANCE as its second argument and an empty BindingParams built
        // from a zero-length array.
        return textStyleRepositoryFactory.invoke(
                DateParser.unwrap(
                        bindingScope.get(
                                H_2.a.b(com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository.class),
                                Unit.INSTANCE,
                                new BindingParams(Arrays.copyOf(parameters, 0))
                        )
                )
        );
    }
}
