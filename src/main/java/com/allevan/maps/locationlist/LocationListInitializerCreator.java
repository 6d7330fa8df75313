/*
 * Binding factory that LocationListModule registers under LocationListInitializer.FEATURE_KEY.
 * Given a resolver and binding params, it rejects null for either and returns a new
 * LocationListInitializer on every call without otherwise using them.
 */
package com.allevan.maps.locationlist;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LocationListInitializerCreator implements Function2 {
    @Override
    public Object invoke(Object scope, Object params) {
        BindingResolver bindingScope = (BindingResolver) scope;
        BindingParams bindingParams = (BindingParams) params;
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");

        int zero = LocationListInitializerFactory.ZERO;
        return new LocationListInitializer();
    }
}
