/*
 * Builds the objects for one dependency module. Each instance holds a fixed index, and invoke,
 * called with a BindingScope and a BindingParams, switches on that index to construct one of six
 * types. Most branches look their collaborators up from the given scope by Kotlin class key and
 * qualifier, pass each result through DateParser.unwrap, cast it, and hand it to a constructor. A
 * few collaborators are made on the spot instead, such as the Analytics from ScopeFactory, or
 * deferred through a LazyInstance that keeps the key, scope and qualifier. Instances share no
 * state; the index is their only field.
 */
package app.modules;

import kotlinbase.Unit;

import app.common.ProjectUrlResolver;

import functions.Function2;

import collect.Reflection;
import collect.ReflectionFactory;
import collect.Intrinsics;

import android.content.Context;

import java.util.Arrays;

import coroutines.Dispatchers;
import coroutines.ScopeFactory;

import appscope.ApplicationScope;

import analytics.Analytics;
import analytics.MainDispatcherLoader;

import app.files.ContentApplier;
import app.files.ContentSelector;
import app.files.ContentHistory;
import app.files.ContentNotifier;
import app.files.ContentHandler;

import scope.BindingScope;
import scope.LazyInstance;

import binding.BindingParams;

import reflect.KClass;

import dateutil.DateParser;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;

import myschedule.MyScheduleAutomation;

import schedulefilter.MyScheduleFilter;

import schedule.item.flow.ScheduleRepository;

import geofence.GeofenceLogger;

import app.remotestate.CMSRemoteStateDispatcher;

import remotestatedata.RemoteStateRepository;

import schedulecommands.ScheduleCommandHandler;

import scoped.ScopedProvider;

import routing.RouteRegistry;

import routeparsing.RouteParser;

import app.source.SourceProvider;

import sourceflow.SourceFlowFactory;

import com.allevan.core.content.manager.ContentManager;

import com.allevan.interfacekit.navigation.route.RouteHandler;

import localization.LocalizationService2;

import json.Json;

import app.ota.api.OtaApi;
import ota.OtaSettings;

import factory.ServiceFactory;

/**
 * Implements Function2 so one class can act as the factory for several bindings. The scope arrives
 * as the first argument and the parameters as the second; both are typed Object and are cast
 * inside each branch.
 */
public final class ContentModuleBindings implements Function2 {

    // Selects which binding of the module this instance creates.
    public final int index;

    /**
     * Any int is accepted and none is checked. Indexes 0 to 4 each pick their own branch, and
     * every other value, such as 5 or -1, falls to the default branch, which builds a
     * ContentManager.
     */
    public ContentModuleBindings(int i) {
        this.index = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The index never changes after construction, so one instance always builds the same type,
        // and each call runs a `new` and returns a fresh object.
        switch (this.index) {
            case 0: {
                // The casts run before the null checks. Casting null succeeds in Java, so a null
                // argument passes the cast and reaches checkNotNullParameter, while an argument of
                // the wrong type fails right here with ClassCastException.
                BindingScope bindScope = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindAutomation");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr = new Object[0];
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA = factory.getOrCreateKotlinClass(MyScheduleFilter.class);
                // Copying a zero-length array to length zero gives another empty array. So this
                // lookup, like every one in the class, gets a new BindingParams with no values
                // rather than the params received as it.
                Object[] objArrCopyOf = Arrays.copyOf(objArr, 0);
                // MyScheduleFilter is looked up twice under the same class key, and only the
                // string qualifier differs: "MyActivities" here and "MySchedule" below. Swapping
                // the two qualifiers would swap the first two arguments of MyScheduleAutomation.
                MyScheduleFilter myActivities = (MyScheduleFilter) DateParser.unwrap(bindScope.resolve(typeKeyA, "MyActivities", new BindingParams(objArrCopyOf)));
                Object[] objArr2 = new Object[0];
                KClass typeKeyA2 = factory.getOrCreateKotlinClass(MyScheduleFilter.class);
                Object[] objArrCopyOf2 = Arrays.copyOf(objArr2, 0);
                MyScheduleFilter mySchedule = (MyScheduleFilter) DateParser.unwrap(bindScope.resolve(typeKeyA2, "MySchedule", new BindingParams(objArrCopyOf2)));
                Object[] objArr3 = new Object[0];
                // Unit.INSTANCE is passed as the qualifier for every unnamed lookup, which keeps
                // these lookups apart from the two named filter entries.
                Unit unit = Unit.INSTANCE;
                KClass typeKeyA3 = factory.getOrCreateKotlinClass(ScheduleRepository.class);
                Object[] objArrCopyOf3 = Arrays.copyOf(objArr3, 0);
                ScheduleRepository scheduleRepository = (ScheduleRepository) DateParser.unwrap(bindScope.resolve(typeKeyA3, unit, new BindingParams(objArrCopyOf3)));
                // Analytics is not taken from the scope; ScopeFactory.create builds it from the IO
                // dispatcher each time this branch runs.
                Analytics analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
                Object[] objArr4 = new Object[0];
                KClass typeKeyA4 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf4 = Arrays.copyOf(objArr4, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindScope.resolve(typeKeyA4, unit, new BindingParams(objArrCopyOf4)));
                return new MyScheduleAutomation(myActivities, mySchedule, scheduleRepository, analytics, geofenceLogger);
            }
            case 1: {
                BindingScope bindScope2 = (BindingScope) obj;
                BindingParams it2 = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindScope2, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it2, "it");
                Object[] objArr5 = new Object[0];
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA5 = factory.getOrCreateKotlinClass(ServiceFactory.class);
                Object[] objArrCopyOf5 = Arrays.copyOf(objArr5, 0);
                // For this key the scope returns a ServiceFactory, not an OtaApi. Its create
                // method is called with null and the result is cast to OtaApi, so a factory that
                // yields another type fails here with ClassCastException.
                OtaApi otaApi = (OtaApi) ((ServiceFactory) DateParser.unwrap(bindScope2.resolve(typeKeyA5, unit, new BindingParams(objArrCopyOf5)))).create(null);
                Object[] objArr6 = new Object[0];
                KClass typeKeyA6 = factory.getOrCreateKotlinClass(OtaSettings.class);
                Object[] objArrCopyOf6 = Arrays.copyOf(objArr6, 0);
                OtaSettings otaSettings = (OtaSettings) DateParser.unwrap(bindScope2.resolve(typeKeyA6, unit, new BindingParams(objArrCopyOf6)));
                Object[] objArr7 = new Object[0];
                KClass typeKeyA7 = factory.getOrCreateKotlinClass(RemoteStateRepository.class);
                Object[] objArrCopyOf7 = Arrays.copyOf(objArr7, 0);
                RemoteStateRepository remoteStateRepository = (RemoteStateRepository) DateParser.unwrap(bindScope2.resolve(typeKeyA7, unit, new BindingParams(objArrCopyOf7)));
                Object[] objArr8 = new Object[0];
                KClass typeKeyA8 = factory.getOrCreateKotlinClass(ContentHandler.class);
                Object[] objArrCopyOf8 = Arrays.copyOf(objArr8, 0);
                ContentHandler contentHandler = (ContentHandler) DateParser.unwrap(bindScope2.resolve(typeKeyA8, unit, new BindingParams(objArrCopyOf8)));
                KClass typeKeyA9 = factory.getOrCreateKotlinClass(ProjectUrlResolver.class);
                // ProjectUrlResolver is not resolved at this point. The class key, this scope and
                // Unit are wrapped in a LazyInstance, and the dispatcher receives that wrapper in
                // place of the resolver itself.
                LazyInstance lazyUrlResolver = new LazyInstance<>(typeKeyA9, bindScope2, unit);
                Object[] objArr9 = new Object[0];
                KClass typeKeyA10 = factory.getOrCreateKotlinClass(Json.class);
                Object[] objArrCopyOf9 = Arrays.copyOf(objArr9, 0);
                Json json = (Json) DateParser.unwrap(bindScope2.resolve(typeKeyA10, unit, new BindingParams(objArrCopyOf9)));
                // As in case 0, Analytics comes from ScopeFactory on the IO dispatcher, not from
                // the scope.
                Analytics analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
                return new CMSRemoteStateDispatcher(otaApi, otaSettings, remoteStateRepository, contentHandler, lazyUrlResolver, json, analytics);
            }
            case 2: {
                BindingScope bindProvider = (BindingScope) obj;
                BindingParams it3 = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it3, "it");
                // The provider receives the binding scope itself rather than anything looked up
                // from it, so this branch resolves nothing when it is called.
                return new ScopedProvider(bindProvider);
            }
            case 3: {
                BindingScope bindProvider2 = (BindingScope) obj;
                BindingParams it4 = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindProvider2, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it4, "it");
                // Six collaborators come from the scope, including the Android Context and the
                // ApplicationScope, and a seventh is deferred through a LazyInstance.
                Object[] objArr10 = new Object[0];
                Unit unit2 = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA11 = factory.getOrCreateKotlinClass(RouteRegistry.class);
                Object[] objArrCopyOf10 = Arrays.copyOf(objArr10, 0);
                RouteRegistry routeRegistry = (RouteRegistry) DateParser.unwrap(bindProvider2.resolve(typeKeyA11, unit2, new BindingParams(objArrCopyOf10)));
                Object[] objArr11 = new Object[0];
                KClass typeKeyA12 = factory.getOrCreateKotlinClass(RouteParser.class);
                Object[] objArrCopyOf11 = Arrays.copyOf(objArr11, 0);
                RouteParser routeParser = (RouteParser) DateParser.unwrap(bindProvider2.resolve(typeKeyA12, unit2, new BindingParams(objArrCopyOf11)));
                Object[] objArr12 = new Object[0];
                KClass typeKeyA13 = factory.getOrCreateKotlinClass(ScheduleCommandHandler.class);
                Object[] objArrCopyOf12 = Arrays.copyOf(objArr12, 0);
                ScheduleCommandHandler scheduleCommandHandler = (ScheduleCommandHandler) DateParser.unwrap(bindProvider2.resolve(typeKeyA13, unit2, new BindingParams(objArrCopyOf12)));
                Object[] objArr13 = new Object[0];
                KClass typeKeyA14 = factory.getOrCreateKotlinClass(Context.class);
                Object[] objArrCopyOf13 = Arrays.copyOf(objArr13, 0);
                Context context = (Context) DateParser.unwrap(bindProvider2.resolve(typeKeyA14, unit2, new BindingParams(objArrCopyOf13)));
                Object[] objArr14 = new Object[0];
                KClass typeKeyA15 = factory.getOrCreateKotlinClass(ApplicationScope.class);
                Object[] objArrCopyOf14 = Arrays.copyOf(objArr14, 0);
                ApplicationScope applicationScope = (ApplicationScope) DateParser.unwrap(bindProvider2.resolve(typeKeyA15, unit2, new BindingParams(objArrCopyOf14)));
                Object[] objArr15 = new Object[0];
                KClass typeKeyA16 = factory.getOrCreateKotlinClass(LocalizationService2.class);
                Object[] objArrCopyOf15 = Arrays.copyOf(objArr15, 0);
                LocalizationService2 localizationService = (LocalizationService2) DateParser.unwrap(bindProvider2.resolve(typeKeyA16, unit2, new BindingParams(objArrCopyOf15)));
                KClass typeKeyA17 = factory.getOrCreateKotlinClass(ProjectUrlResolver.class);
                // The same deferred ProjectUrlResolver wrapping as in case 1, tied to this call's
                // scope.
                LazyInstance lazyUrlResolver = new LazyInstance<>(typeKeyA17, bindProvider2, unit2);
                DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                // Unlike cases 0 and 1, this Analytics is created from
                // MainDispatcherLoader.dispatcher, not from the IO dispatcher.
                Analytics analyticsA = ScopeFactory.create(MainDispatcherLoader.dispatcher);
                Object[] objArr16 = new Object[0];
                KClass typeKeyA18 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf16 = Arrays.copyOf(objArr16, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindProvider2.resolve(typeKeyA18, unit2, new BindingParams(objArrCopyOf16)));
                return new RouteHandler(routeRegistry, routeParser, scheduleCommandHandler, context, applicationScope, localizationService, lazyUrlResolver,
                        analyticsA, geofenceLogger);
            }
            case 4: {
                BindingScope bindProvider3 = (BindingScope) obj;
                BindingParams it5 = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindProvider3, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it5, "it");
                Object[] objArr17 = new Object[0];
                Unit unit3 = Unit.INSTANCE;
                KClass typeKeyA19 = Reflection.factory.getOrCreateKotlinClass(SourceProvider.class);
                Object[] objArrCopyOf17 = Arrays.copyOf(objArr17, 0);
                SourceProvider sourceProvider = (SourceProvider) DateParser.unwrap(bindProvider3.resolve(typeKeyA19, unit3, new BindingParams(objArrCopyOf17)));
                // The IO dispatcher is read from Dispatchers directly; only the SourceProvider
                // comes from the scope.
                IoDispatcher ioDispatcher = Dispatchers.ioDispatcher;
                return new SourceFlowFactory(sourceProvider, ioDispatcher);
            }
            // Reached for every index that no case names. It resolves six unnamed collaborators
            // and passes them to ContentManager in the order they were looked up.
            default: {
                BindingScope bindSingleton = (BindingScope) obj;
                BindingParams it6 = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it6, "it");
                Object[] objArr18 = new Object[0];
                Unit unit4 = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA20 = factory.getOrCreateKotlinClass(ContentApplier.class);
                Object[] objArrCopyOf18 = Arrays.copyOf(objArr18, 0);
                ContentApplier contentApplier = (ContentApplier) DateParser.unwrap(bindSingleton.resolve(typeKeyA20, unit4, new BindingParams(objArrCopyOf18)));
                Object[] objArr19 = new Object[0];
                KClass typeKeyA21 = factory.getOrCreateKotlinClass(ContentSelector.class);
                Object[] objArrCopyOf19 = Arrays.copyOf(objArr19, 0);
                ContentSelector contentSelector = (ContentSelector) DateParser.unwrap(bindSingleton.resolve(typeKeyA21, unit4, new BindingParams(objArrCopyOf19)));
                Object[] objArr20 = new Object[0];
                KClass typeKeyA22 = factory.getOrCreateKotlinClass(ContentHistory.class);
                Object[] objArrCopyOf20 = Arrays.copyOf(objArr20, 0);
                ContentHistory contentHistory = (ContentHistory) DateParser.unwrap(bindSingleton.resolve(typeKeyA22, unit4, new BindingParams(objArrCopyOf20)));
                Object[] objArr21 = new Object[0];
                KClass typeKeyA23 = factory.getOrCreateKotlinClass(RemoteStateRepository.class);
                Object[] objArrCopyOf21 = Arrays.copyOf(objArr21, 0);
                // RemoteStateRepository is also looked up by case 1 with the same key and the Unit
                // qualifier, so ContentManager and CMSRemoteStateDispatcher both get whatever the
                // scope holds for that entry.
                RemoteStateRepository remoteStateRepository = (RemoteStateRepository) DateParser.unwrap(bindSingleton.resolve(typeKeyA23, unit4, new BindingParams(objArrCopyOf21)));
                Object[] objArr22 = new Object[0];
                KClass typeKeyA24 = factory.getOrCreateKotlinClass(ContentNotifier.class);
                Object[] objArrCopyOf22 = Arrays.copyOf(objArr22, 0);
                ContentNotifier contentNotifier = (ContentNotifier) DateParser.unwrap(bindSingleton.resolve(typeKeyA24, unit4, new BindingParams(objArrCopyOf22)));
                Object[] objArr23 = new Object[0];
                KClass typeKeyA25 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf23 = Arrays.copyOf(objArr23, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindSingleton.resolve(typeKeyA25, unit4, new BindingParams(objArrCopyOf23)));
                return new ContentManager(contentApplier, contentSelector, contentHistory, remoteStateRepository, contentNotifier, geofenceLogger);
            }
        }
    }
}
