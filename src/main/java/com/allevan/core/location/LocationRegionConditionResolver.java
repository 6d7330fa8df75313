/*
 * Provider for the region JsonCondition: resolves the unnamed LocalStorage binding with empty
 * params, unwraps it, and passes it to LocationRegionConditionFactory for a new condition.
 */
package com.allevan.core.location;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import localstorage.LocalStorage;

import functions.Function2;

import app.di.resolver.BindingResolver;

import kotlin.Unit;

import util.DateParser;

public final class LocationRegionConditionResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        // Both arguments must be non-null; the params are checked but not passed on.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Resolution runs on each request because LocationModule binds this under PROVIDER scope.
        return LocationRegionConditionFactory.instance.invoke(DateParser.unwrap(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
