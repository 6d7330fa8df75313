/*
 * Creates one of three objects for an automation module, picked by the index each instance holds.
 * Index 0 gives a MyScheduleAutomation, 1 gives an AutomationProvider, and any other value gives a
 * BackgroundFlowFactory. invoke casts its scope and parameters once, before the switch, and the
 * branches that need collaborators look them up from that scope with new empty parameters.
 */
package app.modules;

import kotlin.Unit;

import functions.Function2;

import collect.Reflection;
import collect.ReflectionFactory;
import collect.Intrinsics;

import java.util.Arrays;

import coroutines.Dispatchers;
import coroutines.ScopeFactory;

import kotlinx.coroutines.CoroutineScope;

import scope.BindingScope;

import app.di.binding.BindingParams;

import kotlin.reflect.KClass;

import util.DateParser;

import kotlinx.coroutines.CoroutineDispatcher;

import schedule.MyScheduleFilter;

import schedule.item.flow.ScheduleRepository;

import geofence.GeofenceLogger;

import app.source.SourceProvider;

import background.BackgroundFlowFactory;

import myschedule.MyScheduleAutomation;

import providers.AutomationProvider;

public final class AutomationModuleBindings implements Function2 {

    // Selects which binding of the module this instance creates.
    public final int index;

    public AutomationModuleBindings(int i) {
        this.index = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // Both casts happen ahead of the switch. So even index 1, which uses neither argument,
        // throws ClassCastException when it is given the wrong types.
        BindingScope bindScope = (BindingScope) obj;
        BindingParams it = (BindingParams) obj2;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindAutomation");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr = new Object[0];
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA = factory.getOrCreateKotlinClass(MyScheduleFilter.class);
                Object[] objArrCopyOf = Arrays.copyOf(objArr, 0);
                // The same class key is used twice, with the qualifiers "MyActivities" and
                // "MySchedule". The qualifier decides which filter becomes the first constructor
                // argument.
                MyScheduleFilter myActivities = (MyScheduleFilter) DateParser.unwrap(bindScope.resolve(typeKeyA, "MyActivities", new BindingParams(objArrCopyOf)));
                Object[] objArr2 = new Object[0];
                KClass typeKeyA2 = factory.getOrCreateKotlinClass(MyScheduleFilter.class);
                Object[] objArrCopyOf2 = Arrays.copyOf(objArr2, 0);
                MyScheduleFilter mySchedule = (MyScheduleFilter) DateParser.unwrap(bindScope.resolve(typeKeyA2, "MySchedule", new BindingParams(objArrCopyOf2)));
                Object[] objArr3 = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass typeKeyA3 = factory.getOrCreateKotlinClass(ScheduleRepository.class);
                Object[] objArrCopyOf3 = Arrays.copyOf(objArr3, 0);
                ScheduleRepository scheduleRepository = (ScheduleRepository) DateParser.unwrap(bindScope.resolve(typeKeyA3, unit, new BindingParams(objArrCopyOf3)));
                // This CoroutineScope is made by ScopeFactory on the IO dispatcher on every call,
                // not looked up from the scope.
                CoroutineScope analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
                Object[] objArr4 = new Object[0];
                KClass typeKeyA4 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf4 = Arrays.copyOf(objArr4, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindScope.resolve(typeKeyA4, unit, new BindingParams(objArrCopyOf4)));
                return new MyScheduleAutomation(myActivities, mySchedule, scheduleRepository, analytics, geofenceLogger);
            }
            case 1:
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // Nothing is taken from the scope; the arguments are only checked.
                return new AutomationProvider();
            // Covers 2 and every other unnamed index, so 9 or -1 also yields a
            // BackgroundFlowFactory.
            default: {
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr5 = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass typeKeyA5 = Reflection.factory.getOrCreateKotlinClass(SourceProvider.class);
                Object[] objArrCopyOf5 = Arrays.copyOf(objArr5, 0);
                SourceProvider sourceProvider = (SourceProvider) DateParser.unwrap(bindScope.resolve(typeKeyA5, unit, new BindingParams(objArrCopyOf5)));
                // Only the SourceProvider comes from the scope; the dispatcher is read straight
                // from Dispatchers.
                CoroutineDispatcher ioDispatcher = Dispatchers.ioDispatcher;
                return new BackgroundFlowFactory(sourceProvider, ioDispatcher);
            }
        }
    }
}
