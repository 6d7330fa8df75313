/*
 * Builds the RootViewRecipeOverride for the "recipeOverride" binding. It fetches a Context and the
 * configuration holder from the scope and passes both to RecipeOverrideFactory.instance.
 */
package app.assembly;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import android.content.Context;

import app.util.DateParser;

import app.di.binding.BindingParams;
import di.scope.BindingScope;

import java.util.Arrays;

public final class RecipeOverrideResolver implements p_2 {
    @Override
    public final Object n(Object obj, Object obj2) {
        BindingScope resolve = (BindingScope) obj;
        BindingParams it = (BindingParams) obj2;
        m_2.e(resolve, "<this>");
        m_2.e(it, "it");
        RecipeOverrideFactory factory = RecipeOverrideFactory.instance;
        // The Context is resolved first, because the factory takes it as its first argument. Both
        // lookups are unqualified and use an empty parameter list.
        Object context = DateParser.unwrap(resolve.get(H_2.a.b(Context.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
        // Each looked-up value passes through DateParser.unwrap before reaching the factory.
        return factory.n(context, DateParser.unwrap(resolve.get(H_2.a.b(RootViewConfigurationHolder.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
