/*
 * Resolver for the IPLocationConfigurationHolder binding: it requires a non-null resolver and
 * params, reads the factory's marker field, and returns a newly built holder.
 */
package com.allevan.core.services.iplocation;

import app.di.binding.BindingParams;

import collect.Intrinsics;

import functions.Function2;

import iplocationcore.IPLocationConfigurationHolder;

import app.di.resolver.BindingResolver;

public final class IPLocationConfigurationHolderResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        // Either argument being null throws before any holder is created.
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Reading the field initializes the factory class.
        int factoryMarker = IPLocationConfigurationHolderFactory.instance;
        // A new holder per call; IPLocationModule registers this under SINGLETON scope.
        return new IPLocationConfigurationHolder();
    }
}
