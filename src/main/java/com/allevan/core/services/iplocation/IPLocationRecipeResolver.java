/*
 * Provider for the IP-location "recipe" binding: resolves the unnamed
 * IPLocationConfigurationHolder with empty params, unwraps it, and passes it to
 * IPLocationRecipeFactory for a new recipe.
 */
package com.allevan.core.services.iplocation;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import iplocationcore.IPLocationConfigurationHolder;

import app.di.resolver.BindingResolver;

import kotlin.Unit;

import util.DateParser;

public final class IPLocationRecipeResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        // Both arguments must be non-null; the params are checked only.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // The holder is a singleton binding, so every recipe built here shares the same holder.
        return IPLocationRecipeFactory.instance.invoke(DateParser.unwrap(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(IPLocationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
