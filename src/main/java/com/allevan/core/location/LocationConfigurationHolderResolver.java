/*
 * Resolver for the LocationConfigurationHolder binding: it requires a non-null resolver and
 * params, reads the factory's marker field, and returns a newly built holder.
 */
package com.allevan.core.location;

import app.di.binding.BindingParams;

import collect.Intrinsics;

import functions.Function2;

import locationconfig.LocationConfigurationHolder;

import app.di.resolver.BindingResolver;

public final class LocationConfigurationHolderResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        // Either argument being null throws here, before any holder is created.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Reading the field initializes the factory class.
        int factoryMarker = LocationConfigurationHolderFactory.instance;
        // Each call makes a new holder; LocationModule registers this resolver under SINGLETON
        // scope.
        return new LocationConfigurationHolder();
    }
}
