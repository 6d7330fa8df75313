package com.allevan.interfacekit.counter;

import kotlin.Unit;
import app.util.DateParser;
import collect.Intrinsics;
import collect.Reflection;
import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import geofence.GeofenceLogger;
import app.di.locator.ServiceLocator;
import kotlin.jvm.functions.Function2;

/**
 * Builds the counter resolver over the container.
 */
public final class CounterResolverBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
                BindingResolver invoke = (BindingResolver) obj;
                Intrinsics.checkParameter(invoke, "$this$bindProvider");
                Intrinsics.checkParameter((BindingParams) obj2, "it");
                // Only the GeofenceLogger is resolved from the receiving scope. The locale
                // settings come from ServiceLocator.
                return new CounterResolver(ServiceLocator.getContainer(), (GeofenceLogger) DateParser.unwrap(invoke.resolve(Reflection.factory.kClassOf(GeofenceLogger.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
