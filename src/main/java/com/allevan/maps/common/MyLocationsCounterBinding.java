/*
 * Builds a MyLocationsCounter from a resolver and binding parameters. It reads the counter's JSON
 * element from the first parameter, resolves the schedule filter under the "MyLocations" qualifier
 * and the logger under Unit, and passes all three to the counter.
 */
package com.allevan.maps.common;

import kotlin.Unit;
import collect.Intrinsics;
import collect.Reflection;
import collect.ReflectionFactory;
import app.di.resolver.BindingResolver;
import app.di.binding.BindingParams;
import app.util.DateParser;
import schedule.MyScheduleFilter;
import geofence.GeofenceLogger;
import kotlinx.serialization.json.JsonElement;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;

/**
 * Builds the counter of the user's saved locations (Map.MyLocations) over the parameters it is given.
 */
public final class MyLocationsCounterBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
                // The resolver must come first and the parameters second, or these casts throw
                // ClassCastException.
                BindingResolver bindCounter = (BindingResolver) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindCounter, "$this$bindCounter");
                Intrinsics.checkNotNullParameter(it, "it");
                // The first parameter must be a JsonElement; an empty values array throws here.
                JsonElement element = (JsonElement) it.values[0];
                ReflectionFactory factory = Reflection.factory;
                // The filter is looked up under the string "MyLocations", while the logger below
                // uses Unit.
                MyScheduleFilter myLocations = (MyScheduleFilter) DateParser.unwrap(bindCounter.get(factory.getOrCreateKotlinClass(MyScheduleFilter.class), "MyLocations", new BindingParams(Arrays.copyOf(new Object[0], 0))));
                Unit unit = Unit.INSTANCE;
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindCounter.get(factory.getOrCreateKotlinClass(GeofenceLogger.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                return new MyLocationsCounter(element, myLocations, geofenceLogger);
    }
}
