/*
 * Creates one of six objects for a feature module, chosen by the instance's index. Indexes 0 to 4
 * give, in order, the schedule automation, a draft-content toggle command, a
 * ConcreteDraftContentManager, a FeatureState and a FeatureProvider; any other value gives a
 * TimedTaskFactory. invoke casts its two arguments once. Each branch that has collaborators then
 * looks them up from the binding scope by class key with empty parameters, makes some of them
 * locally, and passes them to the constructor.
 */
package app.modules;

import kotlin.Unit;

import app.common.ProjectUrlResolver;

import functions.Function2;

import collect.Reflection;
import collect.ReflectionFactory;
import collect.Intrinsics;

import java.util.Arrays;

import coroutines.Dispatchers;
import coroutines.ScopeFactory;

import myschedule.MyScheduleAutomation;

import kotlinx.coroutines.CoroutineScope;

import scope.BindingScope;
import binding.LazyBinding;

import app.di.binding.BindingParams;

import kotlin.reflect.KClass;

import util.DateParser;

import kotlinx.coroutines.CoroutineDispatcher;

import app.remotestate.RemoteStateStore;

import config.RemoteStateRepository;

import app.ota.api.OtaApi;

import app.network.ApiFactory;

import app.draftcontent.DraftContentManager;
import app.draftcontent.ConcreteDraftContentManager;

import app.commands2.ToggleDraftContentCommand;

import com.allevan.interfacekit.navigation.route.RouteNavigator;

import localization.LocalizationService2;

import kotlinx.serialization.json.Json;

import schedule.MyScheduleFilter;

import schedule.item.flow.ScheduleRepository;

import geofence.GeofenceLogger;

import features.FeatureState;

import providers.FeatureProvider;

import app.tasks.TimedTaskFactory;

import app.source.SourceProvider;

public final class FeatureModuleBindings implements Function2 {

    // Selects which binding of the module this instance creates.
    public final int index;

    public FeatureModuleBindings(int i) {
        this.index = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // These casts run for every index before the switch. Null passes a cast and is left to
        // checkNotNullParameter, while an argument of the wrong type fails here at once.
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
                // This lookup and the next use the same MyScheduleFilter key and differ only by
                // the qualifiers "MyActivities" and "MySchedule". The qualifier fixes which filter
                // becomes the first constructor argument.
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
                // The CoroutineScope is built by ScopeFactory on the IO dispatcher, not taken from
                // the scope.
                CoroutineScope analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
                Object[] objArr4 = new Object[0];
                KClass typeKeyA4 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf4 = Arrays.copyOf(objArr4, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindScope.resolve(typeKeyA4, unit, new BindingParams(objArrCopyOf4)));
                return new MyScheduleAutomation(myActivities, mySchedule, scheduleRepository, analytics, geofenceLogger);
            }
            // Builds a command from four scope lookups and one newly made CoroutineScope. The
            // constructor takes the logger before the CoroutineScope, which is the order they are
            // obtained in here.
            case 1: {
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindCommand");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr5 = new Object[0];
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA5 = factory.getOrCreateKotlinClass(DraftContentManager.class);
                Object[] objArrCopyOf5 = Arrays.copyOf(objArr5, 0);
                // DraftContentManager is looked up by its own class key, so the command works on
                // whatever the scope holds for that key.
                DraftContentManager draftContentManager = (DraftContentManager) DateParser.unwrap(bindScope.resolve(typeKeyA5, unit, new BindingParams(objArrCopyOf5)));
                Object[] objArr6 = new Object[0];
                KClass typeKeyA6 = factory.getOrCreateKotlinClass(RouteNavigator.class);
                Object[] objArrCopyOf6 = Arrays.copyOf(objArr6, 0);
                RouteNavigator routeNavigator = (RouteNavigator) DateParser.unwrap(bindScope.resolve(typeKeyA6, unit, new BindingParams(objArrCopyOf6)));
                Object[] objArr7 = new Object[0];
                KClass typeKeyA7 = factory.getOrCreateKotlinClass(LocalizationService2.class);
                Object[] objArrCopyOf7 = Arrays.copyOf(objArr7, 0);
                LocalizationService2 localizationService = (LocalizationService2) DateParser.unwrap(bindScope.resolve(typeKeyA7, unit, new BindingParams(objArrCopyOf7)));
                Object[] objArr8 = new Object[0];
                KClass typeKeyA8 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf8 = Arrays.copyOf(objArr8, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindScope.resolve(typeKeyA8, unit, new BindingParams(objArrCopyOf8)));
                CoroutineScope analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
                return new ToggleDraftContentCommand(draftContentManager, routeNavigator, localizationService, geofenceLogger, analytics);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA9 = factory.getOrCreateKotlinClass(ProjectUrlResolver.class);
                // ProjectUrlResolver, and RemoteStateStore below, are not resolved here. Each
                // LazyBinding keeps the key, this scope and Unit, and the manager receives the
                // wrapper rather than the object.
                LazyBinding<ProjectUrlResolver> lazyUrlResolver = new LazyBinding<>(typeKeyA9, bindScope, unit);
                Object[] objArr9 = new Object[0];
                KClass typeKeyA10 = factory.getOrCreateKotlinClass(RemoteStateRepository.class);
                Object[] objArrCopyOf9 = Arrays.copyOf(objArr9, 0);
                RemoteStateRepository remoteStateRepository = (RemoteStateRepository) DateParser.unwrap(bindScope.resolve(typeKeyA10, unit, new BindingParams(objArrCopyOf9)));
                Object[] objArr10 = new Object[0];
                KClass typeKeyA11 = factory.getOrCreateKotlinClass(ApiFactory.class);
                Object[] objArrCopyOf10 = Arrays.copyOf(objArr10, 0);
                // The scope returns an ApiFactory. Its create method is called with null and the
                // result is cast to OtaApi, so any other type fails here with ClassCastException.
                OtaApi otaApi = (OtaApi) ((ApiFactory) DateParser.unwrap(bindScope.resolve(typeKeyA11, unit, new BindingParams(objArrCopyOf10)))).create(null);
                KClass typeKeyA12 = factory.getOrCreateKotlinClass(RemoteStateStore.class);
                LazyBinding<RemoteStateStore> lazyRemoteStateStore = new LazyBinding<>(typeKeyA12, bindScope, unit);
                Object[] objArr11 = new Object[0];
                KClass typeKeyA13 = factory.getOrCreateKotlinClass(Json.class);
                Object[] objArrCopyOf11 = Arrays.copyOf(objArr11, 0);
                Json json = (Json) DateParser.unwrap(bindScope.resolve(typeKeyA13, unit, new BindingParams(objArrCopyOf11)));
                return new ConcreteDraftContentManager(lazyUrlResolver, remoteStateRepository, otaApi, lazyRemoteStateStore);
            }
            // FeatureState and FeatureProvider take no collaborators, so these two branches only
            // check the arguments and construct.
            case 3:
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FeatureState();
            case 4:
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FeatureProvider();
            // Index 5, and any value that no case names, such as -1 or 12, lands here and builds a
            // TimedTaskFactory.
            default: {
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr12 = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass typeKeyA14 = Reflection.factory.getOrCreateKotlinClass(SourceProvider.class);
                Object[] objArrCopyOf12 = Arrays.copyOf(objArr12, 0);
                SourceProvider sourceProvider = (SourceProvider) DateParser.unwrap(bindScope.resolve(typeKeyA14, unit, new BindingParams(objArrCopyOf12)));
                // The IO dispatcher is read from Dispatchers directly; only the SourceProvider is
                // looked up.
                CoroutineDispatcher ioDispatcher = Dispatchers.ioDispatcher;
                return new TimedTaskFactory(sourceProvider, ioDispatcher);
            }
        }
    }
}
