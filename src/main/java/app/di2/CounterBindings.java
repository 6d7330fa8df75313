/*
 * Provides five factories for a dependency container, picked by the classId fixed at construction
 * and dispatched in n. Both counter factories take their JSON input from the first caller-supplied
 * argument and resolve the rest from the scope. The services provider is obtained through a
 * resolved C_2 object, the condition resolver needs no lookups, and the layout provider uses two
 * bindings looked up by name.
 */
package app.di2;

import Fc.D_2;

import app.common.ProjectUrlResolver;

import Sc.p_2;

import Tc.H_2;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import mf.C_2;

import kotlinx.coroutines.CoroutineScope;

import binding.BindingScope;
import com.allevan.event.performers.PerformerCounter;
import com.allevan.event.scheduleItem.ScheduleItemCounter;
import app.conditions.ConditionResolver;
import schedule.MyScheduleFilter;
import layoutdata.LayoutProvider;
import geofence.GeofenceLogger;
import parameters.BindingParams;
import resolution.Resolution;
import schedule.item.flow.ScheduleRepository;
import services.ServicesProvider;

public final class CounterBindings implements p_2 {
   /**
    * Never changes after construction, so a different factory needs a separate instance.
    */
   public final int classId;

   public CounterBindings(int classId) {
      this.classId = classId;
   }

   private static PerformerCounter createPerformerCounter(BindingScope scope, BindingParams it) {
      // The caller must pass at least one argument, and the first must be a JsonElement. An empty
      // args array throws ArrayIndexOutOfBoundsException, and any other type throws
      // ClassCastException.
      JsonElement element = (JsonElement) it.args[0];
      MyScheduleFilter myPerformers = (MyScheduleFilter) Resolution.require(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MyPerformers", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      GeofenceLogger geofenceLogger = (GeofenceLogger) Resolution.require(scope.resolve(H_2.a.b(GeofenceLogger.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new PerformerCounter(element, myPerformers, geofenceLogger);
   }

   private static ScheduleItemCounter createScheduleItemCounter(BindingScope scope, BindingParams it) {
      // Same precondition on args[0] as the performer counter; only the first argument is read,
      // and any extra ones are ignored.
      JsonElement element = (JsonElement) it.args[0];
      ScheduleRepository scheduleRepository = (ScheduleRepository) Resolution.require(scope.resolve(H_2.a.b(ScheduleRepository.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      MyScheduleFilter mySchedule = (MyScheduleFilter) Resolution.require(scope.resolve(H_2.a.b(MyScheduleFilter.class), "MySchedule", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      GeofenceLogger geofenceLogger = (GeofenceLogger) Resolution.require(scope.resolve(H_2.a.b(GeofenceLogger.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new ScheduleItemCounter(element, scheduleRepository, mySchedule, geofenceLogger);
   }

   private static ServicesProvider createServicesProvider(BindingScope scope, BindingParams it) {
      C_2 factory = (C_2) Resolution.require(scope.resolve(H_2.a.b(C_2.class), D_2.a, new BindingParams(Arrays.copyOf(new Object[0], 0))));
      // The provider comes from calling b on the resolved C_2 with ServicesProvider.class and
      // casting the result, not from a constructor.
      return (ServicesProvider) factory.b(ServicesProvider.class);
   }

   private static ConditionResolver createConditionResolver(BindingScope scope, BindingParams it) {
      // Creates a new ConditionResolver on every call, with no lookups in the scope.
      return new ConditionResolver();
   }

   private static LayoutProvider createLayoutProvider(BindingScope scope, BindingParams it) {
      // Both lookups are by name: a ProjectUrlResolver under "LayoutDataLocalStorage" and a
      // CoroutineScope under "singleThreadScope". A ProjectUrlResolver bound without that name is
      // not used here.
      ProjectUrlResolver localStorage = (ProjectUrlResolver) Resolution.require(scope.resolve(H_2.a.b(ProjectUrlResolver.class), "LayoutDataLocalStorage", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      CoroutineScope singleThreadScope = (CoroutineScope) Resolution.require(scope.resolve(H_2.a.b(CoroutineScope.class), "singleThreadScope", new BindingParams(Arrays.copyOf(new Object[0], 0))));
      return new LayoutProvider(localStorage, singleThreadScope);
   }

   // classId selects which binding this instance creates
   @Override
   public final Object n(Object p0, Object p1) {
      switch (this.classId) {
         case 0:
            return createPerformerCounter((BindingScope)p0, (BindingParams)p1);
         case 1:
            return createScheduleItemCounter((BindingScope)p0, (BindingParams)p1);
         case 2:
            return createServicesProvider((BindingScope)p0, (BindingParams)p1);
         case 3:
            return createConditionResolver((BindingScope)p0, (BindingParams)p1);
         // Covers classId 4 and any other value outside 0 to 3.
         default:
            return createLayoutProvider((BindingScope)p0, (BindingParams)p1);
      }
   }
}
