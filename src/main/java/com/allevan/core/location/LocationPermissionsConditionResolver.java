/*
 * Provider for the permissions JsonCondition: resolves the unnamed LocationService binding with
 * empty params, unwraps the result, and passes it to LocationPermissionsConditionFactory to build
 * a new condition.
 */
package com.allevan.core.location;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import app.location3.LocationService;

import app.di.resolver.BindingResolver;

import kotlin.Unit;

import util.DateParser;

public final class LocationPermissionsConditionResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        // Both arguments must be non-null; the params are checked but not passed on.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Unit.INSTANCE picks the LocationService registered without a name in LocationModule.
        return LocationPermissionsConditionFactory.instance.invoke(DateParser.unwrap(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(LocationService.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
