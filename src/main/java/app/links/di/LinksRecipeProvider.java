/*
 * Provider for LinksRecipe bindings. It resolves the LinksConfigurationHolder from the scope with
 * the Unit qualifier and no parameters, unwraps it and hands it to LinksRecipeFactory. The
 * parameters passed to invoke must be non-null but are otherwise ignored.
 */
package app.links.di;

import util.DateParser;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

import collect.Intrinsics;
import collect.Reflection;

import kotlin.Unit;

import functions.Function2;

import java.util.Arrays;

public final class LinksRecipeProvider implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object it) {
        BindingResolver bindingScope = (BindingResolver)receiver;
        BindingParams bindingParams = (BindingParams)it;
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        return LinksRecipeFactory.instance.invoke(DateParser.unwrap(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
