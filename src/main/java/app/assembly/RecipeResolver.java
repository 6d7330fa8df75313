/*
 * Builds the RootViewRecipe for the binding named "recipe" by resolving the configuration holder
 * and passing it to RecipeFactory.instance.
 */
package app.assembly;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.util.DateParser;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

import java.util.Arrays;

public final class RecipeResolver implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver resolve = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj2;
        m_2.e(resolve, "<this>");
        m_2.e(it, "it");
        RecipeFactory factory = RecipeFactory.instance;
        // Unlike the other resolvers, this one receives a BindingResolver and passes Unit.INSTANCE
        // as the qualifier. It calls invoke on the factory rather than f.
        return factory.invoke(DateParser.unwrap(resolve.get(H_2.a.b(RootViewConfigurationHolder.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
