/*
 * Builds an ActivityCounter when invoked with a binding resolver and its params: the counter's
 * JSON comes from the first param, and the user's activities filter and the logger are resolved
 * from that same resolver.
 */
package com.allevan.event.activity;

import kotlin.Unit;
import Tc.H_2;
import Tc.I_2;
import Tc.m_2;
import kotlinx.serialization.json.JsonElement;
import app.di.resolver.BindingResolver;
import app.di.binding.BindingParams;
import app.util.DateParser;
import schedule.MyScheduleFilter;
import geofence.GeofenceLogger;
import kotlin.jvm.functions.Function2;

/**
 * Builds the counter of the user's activities (Event.MyActivities) over the parameters it is given.
 */
public final class ActivityCounterBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver bindingScope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj2;
                m_2.e(bindingScope, "$this$bindCounter");
                m_2.e(it, "it");
                // The params must hold at least one value, and the first must be a JsonElement, or
                // the index or the cast fails.
                Object obj3 = it.values[0];
                I_2 reflection2 = H_2.a;
                // "MyActivities" matches the name ActivityBindings registers the user's activities
                // filter under, so the counter reads that same filter.
                return new ActivityCounter((JsonElement) obj3, (MyScheduleFilter) DateParser.unwrap(bindingScope.resolve(reflection2.b(MyScheduleFilter.class), "MyActivities", new BindingParams(new Object[0]))), (GeofenceLogger) DateParser.unwrap(bindingScope.resolve(reflection2.b(GeofenceLogger.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
