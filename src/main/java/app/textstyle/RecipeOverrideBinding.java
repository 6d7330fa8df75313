/*
 * Provider for the "recipeOverride" FileTextStyleRepository binding. n first resolves a Context
 * and then the TextStyleRepository from the scope, each with D_2.a and empty parameters. It runs
 * both through DateParser.parse and passes them to FontFileRepositoryFactory in the Context-first
 * order that its n expects.
 */
package app.textstyle;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;

import scope.BindingScope;

import util.DateParser;

import android.content.Context;

import java.util.Arrays;

public final class RecipeOverrideBinding implements p_2 {
    @Override
    public final Object n(Object $this$binding, Object it) {
        BindingScope bindingScope = (BindingScope) $this$binding;
        BindingParams bindingParams = (BindingParams) it;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        FontFileRepositoryFactory fontFileRepositoryFactory = FontFileRepositoryFactory.INSTANCE;
        Object[] contextParameters = new Object[0];
        // The Context is resolved first; if this lookup throws, the repository lookup below never
        // runs.
        Object context = DateParser.parse(
                bindingScope.get(
                        H_2.a.b(Context.class),
                        D_2.a,
                        new BindingParams(Arrays.copyOf(contextParameters, 0))
                )
        );
        Object[] repositoryParameters = new Object[0];
        return fontFileRepositoryFactory.n(
                context,
                DateParser.parse(
                        bindingScope.get(
                                H_2.a.b(com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository.class),
                                D_2.a,
                                new BindingParams(Arrays.copyOf(repositoryParameters, 0))
                        )
                )
        );
    }
}
