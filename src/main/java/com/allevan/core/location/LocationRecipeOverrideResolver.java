/*
 * Provider for the "recipeOverride" binding. It resolves the unnamed Context and
 * LocationConfigurationHolder bindings with empty params, unwraps each, and passes them to
 * LocationRecipeOverrideFactory to build a new ConfigurableFileStore.
 */
package com.allevan.core.location;

import android.content.Context;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import locationconfig.LocationConfigurationHolder;

import app.di.resolver.BindingResolver;

import kotlin.Unit;

import util.DateParser;

public final class LocationRecipeOverrideResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        // Both arguments must be non-null; the params are checked but not forwarded.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Java evaluates arguments left to right, so the Context is resolved before the holder,
        // matching the factory's parameter order.
        return LocationRecipeOverrideFactory.instance.invoke(DateParser.unwrap(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new BindingParams(new Object[0]))), DateParser.unwrap(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
