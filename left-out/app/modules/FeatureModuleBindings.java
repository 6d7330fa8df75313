package app.modules;

import kotlinbase.Unit;

import functions.Function2;

import collect.Reflection;
import collect.ReflectionFactory;
import collect.Intrinsics;

import java.util.Arrays;

import coroutines.Dispatchers;
import coroutines.ScopeFactory;

import core.FeaturesAutomation;

import analytics.Analytics;

import scope.BindingScope;

import binding.BindingParams;

import reflect.KClass;

import dateutil.DateParser;

import dispatchers.IoDispatcher;

import schedulefilter.MyScheduleFilter;

import schedule.item.flow.ScheduleRepository;

import geofence.GeofenceLogger;

import features.FeatureState;

import providers.FeatureProvider;

import app.tasks.TimedTaskFactory;

import app.source.SourceProvider;

/**
 * Each instance builds one binding, chosen by index: 0 FeaturesAutomation, 3 FeatureState, 4
 * FeatureProvider. Any other value, negatives included, builds TimedTaskFactory, so an index out
 * of range goes unnoticed. (The draft content toggle command and manager are built by
 * app.commands2.ToggleDraftContentCommandFactory and app.draftcontent.DraftContentManagerFactory.)
 */
public final class FeatureModuleBindings implements Function2 {

    // Selects which binding of the module this instance creates.
    public final int index;

    public FeatureModuleBindings(int i) {
        this.index = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        BindingScope bindScope = (BindingScope) obj;
        // The casts happen before the switch, so arguments of the wrong type fail for every index
        // alike.
        BindingParams it = (BindingParams) obj2;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindAutomation");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr = new Object[0];
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA = factory.getOrCreateKotlinClass(MyScheduleFilter.class);
                Object[] objArrCopyOf = Arrays.copyOf(objArr, 0);
                // The two MyScheduleFilter lookups share a type and are told apart only by the
                // qualifiers "MyActivities" and "MySchedule". Swapping the strings swaps the
                // constructor arguments with no error. All other lookups use the Unit qualifier
                // and an empty BindingParams.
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
                // Analytics comes from ScopeFactory.create on the IO dispatcher on every call,
                // never from the scope.
                Analytics analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
                Object[] objArr4 = new Object[0];
                KClass typeKeyA4 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf4 = Arrays.copyOf(objArr4, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindScope.resolve(typeKeyA4, unit, new BindingParams(objArrCopyOf4)));
                return new FeaturesAutomation(myActivities, mySchedule, scheduleRepository, analytics, geofenceLogger);
            }
            case 3:
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Takes nothing from the scope and ignores the params. A new instance comes from
                // every call of invoke.
                return new FeatureState();
            case 4:
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // Like FeatureState, built without dependencies and without reading the params.
                return new FeatureProvider();
            default: {
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr12 = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass typeKeyA14 = Reflection.factory.getOrCreateKotlinClass(SourceProvider.class);
                Object[] objArrCopyOf12 = Arrays.copyOf(objArr12, 0);
                SourceProvider sourceProvider = (SourceProvider) DateParser.unwrap(bindScope.resolve(typeKeyA14, unit, new BindingParams(objArrCopyOf12)));
                // The IO dispatcher is passed straight from Dispatchers, not resolved.
                IoDispatcher ioDispatcher = Dispatchers.ioDispatcher;
                return new TimedTaskFactory(sourceProvider, ioDispatcher);
            }
        }
    }
}
