package com.allevan.core.location;

import android.content.Context;

import bindings.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import locationconfig.LocationConfigurationHolder;

import resolution.DependencyResolver;

import runtime.Unit;

import util.DateParser;

/**
 * Provider for the "recipeOverride" ConfigurableFileStore; it needs both an Android Context and
 * the location holder.
 */
public final class LocationRecipeOverrideResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        DependencyResolver resolver = (DependencyResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Context is resolved before the holder, and each result passes DateParser.checkNotNull;
        // this order matches the factory's p0 and p1.
        return LocationRecipeOverrideFactory.instance.invoke(DateParser.checkNotNull(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new BindingParams(new Object[0]))), DateParser.checkNotNull(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
