package com.allevan.event.performers;

import app.di.resolver.BindingResolver;
import app.di.binding.BindingParams;
import Tc.H_2;
import kotlin.Unit;
import app.util.DateParser;
import geofence.GeofenceLogger;
import schedule.MyScheduleFilter;
import kotlinx.serialization.json.JsonElement;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;

/**
 * Builds the counter of the user's performers (Event.MyPerformers) over the parameters it is given.
 */
public final class CounterDefinitionsBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver scope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj2;
      // This binding must be given at least one argument, and the first must be a JsonElement.
      // Empty args throw ArrayIndexOutOfBoundsException, a wrong type throws ClassCastException,
      // and extra arguments are ignored.
      JsonElement element = (JsonElement) it.values[0];
      // Only the "MyPerformers" filter is used, not "MySchedule".
      MyScheduleFilter myPerformers = (MyScheduleFilter) DateParser.unwrap(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MyPerformers", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(scope.resolve(H_2.a.b(GeofenceLogger.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new CounterDefinitions(element, myPerformers, geofenceLogger);
    }
}
