/*
 * Builds the objects that the dependency container hands out, using one Function2 class whose
 * variant field picks which recipe runs. Each invocation receives the binding scope as the first
 * argument and the call's parameters as the second, and checks that both are non-null. It then
 * resolves collaborators through the scope's get with a class, a qualifier and parameters,
 * unwrapping each lookup result. Some collaborators are resolved at once, while others are passed
 * as a BindingProvider that holds the class, scope and qualifier instead of an instance. The
 * recipes cover a content store, a locations collection, two conditions, a list view model and a
 * fallback no-op store.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.BlockingRunner;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.localstorage.SharedPreferencesLoader;
import com.allevan.core.services.iplocation.IPLocationRestrictedAreaCondition;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.interests.NoInterestCondition;
import com.allevan.interfacekit.list.initializer.ListLayoutData;
import com.allevan.interfacekit.list.viewmodel.ListState;
import com.allevan.interfacekit.list.viewmodel.ListViewModel;
import com.allevan.interfacekit.list.viewmodel.ListViewModel2;
import com.allevan.interfacekit.navigation.route.RouteNavigator;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import functions.Function2;

import base.Unit;

import collect.Intrinsics;
import collect.Reflection;
import collect.ReflectionFactory;

import di.BindingProvider;
import di.BindingScope;

import binding.BindingParams;

import results.Results;

import coroutines.Schedulers;
import coroutines.Scopes;
import scheduling.BackgroundScheduler;
import scopes.DispatcherScope;

import json.JsonFormat;

import app.store.CompositeReducer;
import app.store.ListStore;
import app.maps.locations.LocationsCollection;
import app.iplocation.IPLocationSource;

import assets.AssetRepository;
import collections.ArrayOps;
import app.files.ContentSource;
import defaults.NoOpStore;
import events.EventDispatcher;
import favorites.MyScheduleFilter;
import geofence.GeofenceLogger;
import interests.InterestsProvider;
import listing.ListDependencies;
import localization.LocalizationService2;
import records.ListContentRecord;
import reducers.Reducer;
import sectioning.SectionReducer;
import sections.SectionProvider;
import storeconfig.StoreParams;
import storefactory.StoreFactory;
import tracking.Tracker;
import widgets.WidgetResolver;

/**
 * Each instance runs exactly one recipe, fixed by variant at construction, and every invoke
 * returns a newly built object.
 */
public final class ServiceDefinitions implements Function2 {
    /**
     * Recipe selector: 0 content store, 1 locations collection, 2 no-interest condition, 3 list
     * view model, 4 IP-location condition; any other value falls back to NoOpStore.
     */
    public final int variant;

    public ServiceDefinitions(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            // Variant 0 builds the content store, or an EmptyContentStore when no Context is
            // available.
            case 0: {
                BindingScope bindSingleton = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                // The Context lookup reads the result's value field directly instead of going
                // through Results.unwrap, so it can come back null; the branch below depends on
                // that.
                Context context = (Context) bindSingleton.get(factory.getOrCreateKotlinClass(Context.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))).value;
                Object result;
                if (context != null) {
                    LocalStorage.Companion.getClass();
                    // Blocks the calling thread until SharedPreferencesLoader finishes on the
                    // background scheduler, so the store receives ready preferences; the result is
                    // checked non-null before the cast.
                    Object loaded = BlockingRunner.runBlocking(Schedulers.background, new SharedPreferencesLoader(context, null));
                    Intrinsics.checkNotNullExpressionValue(loaded, "runBlocking(...)");
                    SharedPreferences preferences = (SharedPreferences) loaded;
                    PreferencesStorage storage = new PreferencesStorage(preferences);
                    // RunConfiguration, EventDispatcher and JsonFormat are resolved now, while
                    // ContentSource and AssetRepository are handed over as BindingProvider objects
                    // carrying the class, scope and Unit qualifier instead of instances.
                    RunConfiguration configuration = (RunConfiguration) Results.unwrap(bindSingleton.get(factory.getOrCreateKotlinClass(RunConfiguration.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                    BindingProvider<ContentSource> contentSource = new BindingProvider<>(factory.getOrCreateKotlinClass(ContentSource.class), bindSingleton, unit);
                    BindingProvider<AssetRepository> assets = new BindingProvider<>(factory.getOrCreateKotlinClass(AssetRepository.class), bindSingleton, unit);
                    EventDispatcher events = (EventDispatcher) Results.unwrap(bindSingleton.get(factory.getOrCreateKotlinClass(EventDispatcher.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                    // Uses the "localStorage" qualifier, so this picks the JsonFormat bound under
                    // that name rather than the unqualified one that variant 3 requests.
                    JsonFormat json = (JsonFormat) Results.unwrap(bindSingleton.get(factory.getOrCreateKotlinClass(JsonFormat.class), "localStorage", new BindingParams(Arrays.copyOf(new Object[0], 0))));
                    // Only the content section of the run configuration reaches the store.
                    RunConfiguration.Content content = configuration.content;
                    result = new ContentStore(storage, context, content, contentSource, assets, events, json);
                } else {
                    // Without a Context no preferences can be loaded, so none of the other
                    // collaborators are resolved in this branch.
                    result = new EmptyContentStore();
                }
                return result;
            }
            // Variant 1 expects at least one call parameter, the JsonElement at index 0; a missing
            // or differently typed first value throws before any lookup.
            case 1: {
                BindingScope bindCounter = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindCounter, "$this$bindCounter");
                Intrinsics.checkNotNullParameter(it, "it");
                JsonElement element = (JsonElement) it.values[0];
                ReflectionFactory factory = Reflection.factory;
                // The schedule filter is requested under the "MyLocations" qualifier, not Unit, so
                // the collection is paired with that specific filter binding.
                MyScheduleFilter myLocations = (MyScheduleFilter) Results.unwrap(bindCounter.get(factory.getOrCreateKotlinClass(MyScheduleFilter.class), "MyLocations", new BindingParams(Arrays.copyOf(new Object[0], 0))));
                Unit unit = Unit.INSTANCE;
                GeofenceLogger geofenceLogger = (GeofenceLogger) Results.unwrap(bindCounter.get(factory.getOrCreateKotlinClass(GeofenceLogger.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                return new LocationsCollection(element, myLocations, geofenceLogger);
            }
            // Variant 2 gives the condition a BindingProvider for RegistrationKey rather than a
            // resolved key, unlike variant 4, which resolves it immediately.
            case 2: {
                BindingScope bindCondition = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                BindingProvider<RegistrationKey> registrationKey = new BindingProvider<>(Reflection.factory.getOrCreateKotlinClass(RegistrationKey.class), bindCondition, unit);
                return new NoInterestCondition(registrationKey);
            }
            // Variant 3 needs the call parameters, in order, to be a FilteringHandler.Mode, a Map,
            // a ListLayoutData and a ListState; the casts throw if the order or types differ.
            case 3: {
                BindingScope bindViewModel = (BindingScope) obj;
                // The first two call parameters are copied into this array and forwarded as the
                // parameters of the FilteringHandler lookup below, so the handler is built from
                // the caller's mode and map.
                Object[] handlerArgs = new Object[2];
                BindingParams params = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "params");
                Object[] values = params.values;
                handlerArgs[0] = (FilteringHandler.Mode) values[0];
                handlerArgs[1] = (Map) values[1];
                ListLayoutData listLayoutData = (ListLayoutData) values[2];
                ListState listState = (ListState) values[3];
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                ListDependencies dependencies = (ListDependencies) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(ListDependencies.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                FilteringHandler handler = (FilteringHandler) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(FilteringHandler.class), unit, new BindingParams(Arrays.copyOf(handlerArgs, 2))));
                StoreParams storeParams = (StoreParams) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(StoreParams.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                Tracker tracker = (Tracker) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(Tracker.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                // The layout data's D and E fields serve as qualifiers, selecting which
                // ListContentRecord and which MyScheduleFilter binding this list uses.
                String recordQualifier = listLayoutData.D;
                ListContentRecord record = (ListContentRecord) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(ListContentRecord.class), recordQualifier, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                MyScheduleFilter favorites = (MyScheduleFilter) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(MyScheduleFilter.class), listLayoutData.E, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                WidgetResolver widgetResolver = (WidgetResolver) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(WidgetResolver.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                GeofenceLogger geofenceLogger = (GeofenceLogger) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(GeofenceLogger.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                RouteNavigator routeNavigator = (RouteNavigator) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(RouteNavigator.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                InterestsProvider interestsProvider = (InterestsProvider) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(InterestsProvider.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                RegistrationKey registrationKey = (RegistrationKey) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(RegistrationKey.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                // The same background scheduler is given to the list reducer and also used for the
                // view model's scope below.
                BackgroundScheduler background = Schedulers.background;
                JsonFormat json = (JsonFormat) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(JsonFormat.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                LocalizationService2 localization = dependencies.localization;
                // ListViewModel2 is used here as a Reducer, not as the returned view model, and is
                // combined with a SectionReducer over the same layout data.
                ListViewModel2 listReducer = new ListViewModel2<>(record, favorites, localization, listLayoutData, widgetResolver, tracker, geofenceLogger, routeNavigator, interestsProvider, registrationKey, background, json);
                SectionProvider sectionProvider = (SectionProvider) Results.unwrap(bindViewModel.get(factory.getOrCreateKotlinClass(SectionProvider.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                // The list reducer comes first and the section reducer second, and that order is
                // what CompositeReducer receives.
                List reducers = ArrayOps.listOf(new Reducer[]{listReducer, new SectionReducer(sectionProvider, listLayoutData)});
                // The store starts from the caller-supplied ListState and uses the combined
                // reducer, with options and settings taken from the resolved StoreParams.
                ListStore store = StoreFactory.create(listState, new CompositeReducer<>(reducers), storeParams.options, storeParams.settings);
                DispatcherScope scope = Scopes.scopeOf(background);
                // The returned view model takes the handler, store and background-bound scope;
                // dependencies also supplied the localization passed to the reducer above.
                return new ListViewModel(handler, dependencies, listLayoutData, tracker, store, scope);
            }
            // Variant 4 resolves both the RegistrationKey and the IP-location source at
            // construction and passes them as instances.
            case 4: {
                BindingScope bindCondition = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                RegistrationKey registrationKey = (RegistrationKey) Results.unwrap(bindCondition.get(factory.getOrCreateKotlinClass(RegistrationKey.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                IPLocationSource ipLocationSource = (IPLocationSource) Results.unwrap(bindCondition.get(factory.getOrCreateKotlinClass(IPLocationSource.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                return new IPLocationRestrictedAreaCondition(registrationKey, ipLocationSource);
            }
            // Any variant other than 0 to 4 lands here and produces a NoOpStore without resolving
            // anything.
            default: {
                BindingScope bindSingleton = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new NoOpStore();
            }
        }
    }
}
