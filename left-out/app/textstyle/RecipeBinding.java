package app.textstyle;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import registry.BindingParams;

import scope.BindingScope;

import util.DateParser;

import java.util.Arrays;

/**
 * Builds the "recipe" RepositoryContext around the base TextStyleRepository, resolved under D_2.a.
 */
public final class RecipeBinding implements p_2 {
    @Override
    public final Object n(Object $this$binding, Object it) {
        BindingScope bindingScope = (BindingScope) $this$binding;
        BindingParams bindingParams = (BindingParams) it;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        TextStyleRepositoryFactory textStyleRepositoryFactory = TextStyleRepositoryFactory.INSTANCE;
        // Empty array, so the lookup passes no extra arguments to the resolved binding.
        Object[] parameters = new Object[0];
        return textStyleRepositoryFactory.f(
                DateParser.parse(
                        bindingScope.get(
                                H_2.a.b(com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository.class),
                                D_2.a,
                                new BindingParams(Arrays.copyOf(parameters, 0))
                        )
                )
        );
    }
}
