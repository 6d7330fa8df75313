package com.allevan.core.location;

import bindings.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import app.location3.LocationService;

import resolution.DependencyResolver;

import runtime.Unit;

import util.DateParser;

/**
 * Provider for the permissions condition; resolves LocationService and passes it to the
 * constructor reference.
 */
public final class LocationPermissionsConditionResolver implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        DependencyResolver resolver = (DependencyResolver) receiver;
        BindingParams bindingParams = (BindingParams) params;
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // LocationService comes from the binding LocationModule registers with SINGLETON scope
        // under the Unit.INSTANCE qualifier.
        return LocationPermissionsConditionFactory.instance.invoke(DateParser.checkNotNull(resolver.resolve(Reflection.factory.getOrCreateKotlinClass(LocationService.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
