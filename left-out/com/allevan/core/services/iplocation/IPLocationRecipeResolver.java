package com.allevan.core.services.iplocation;

import bindings.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import iplocationcore.IPLocationConfigurationHolder;

import resolution.DependencyResolver;

import runtime.Unit;

import util.DateParser;

/**
 * Provider for the "recipe" IPLocationRecipe; fetches the holder and hands it to the constructor
 * reference.
 */
public final class IPLocationRecipeResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        DependencyResolver resolver = (DependencyResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // The holder is looked up with the Unit.INSTANCE qualifier it was registered under, then
        // checked by DateParser.checkNotNull.
        return IPLocationRecipeFactory.instance.invoke(DateParser.checkNotNull(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(IPLocationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
