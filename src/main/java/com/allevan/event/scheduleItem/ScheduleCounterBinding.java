package com.allevan.event.scheduleItem;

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
 * Builds the counter of the user's schedule items (Event.MySchedule) over the parameters it is given.
 */
public final class ScheduleCounterBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver scope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj2;
      // This binding has the same argument rule as the PerformerCounter binding: args[0] must
      // exist and be a JsonElement.
      JsonElement element = (JsonElement) it.values[0];
      // This counter takes the "MySchedule" filter, unlike the PerformerCounter binding, which
      // uses "MyPerformers".
      MyScheduleFilter mySchedule = (MyScheduleFilter) DateParser.unwrap(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MySchedule", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(scope.resolve(H_2.a.b(GeofenceLogger.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new ScheduleCounter(element, mySchedule, geofenceLogger);
    }
}
