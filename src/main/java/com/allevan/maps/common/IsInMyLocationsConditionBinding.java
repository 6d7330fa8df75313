/*
 * A binding lambda, called with the binding scope as receiver and the binding params as argument.
 * It resolves the MyScheduleFilter bound under "MyLocations" and wraps it in an
 * IsInMyLocationsCondition.
 */
package com.allevan.maps.common;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import app.util.DateParser;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import schedule.MyScheduleFilter;

/**
 * Builds the Map.IsInMyLocations condition over the user's saved locations.
 */
public final class IsInMyLocationsConditionBinding implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object argument) {
        BindingResolver scope = (BindingResolver) receiver;
        BindingParams params = (BindingParams) argument;
                    // Both arguments must be non-null; a null one throws before anything is
                    // resolved.
                    Intrinsics.checkNotNullParameter(scope, "$this$bindCondition");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Object[] noArgs = new Object[0];
                    Unit none = Unit.INSTANCE;
                    KClass locationsClass = Reflection.getOrCreateKotlinClass(MyScheduleFilter.class);
                    // An empty BindingParams: the store is resolved with no arguments, and this
                    // binding's own params are not passed on.
                    Object[] argsCopy = Arrays.copyOf(noArgs, 0);
                    // Unlike the local storage and interests conditions, this one receives an already resolved store.
                    MyScheduleFilter<String> myLocations = (MyScheduleFilter<String>) DateParser.unwrap(scope.resolve(locationsClass, "MyLocations", new BindingParams(argsCopy)));
                    // A new condition is built on each call, over whatever store the scope
                    // returned.
                    return new IsInMyLocationsCondition(myLocations);
    }
}
