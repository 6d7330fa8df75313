/*
 * Provider for the "recipe" binding: resolves the unnamed LocationConfigurationHolder with empty
 * params, unwraps it, and passes it to LocationRecipeFactory for a new LocationRecipe.
 */
package com.allevan.core.location;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import locationconfig.LocationConfigurationHolder;

import app.di.resolver.BindingResolver;

import kotlin.Unit;

import util.DateParser;

public final class LocationRecipeResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        // Both arguments must be non-null; the params are checked only.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // The holder is registered as a singleton, so every recipe built here wraps that shared
        // holder.
        return LocationRecipeFactory.instance.invoke(DateParser.unwrap(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
