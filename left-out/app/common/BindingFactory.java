/*
 * Builds dependency-injection bindings from one Function2 class whose integer kind picks what
 * invoke creates from a BindingScope and BindingParams. Kinds 0 and 2 wrap a lazily bound
 * ProjectUrlResolver in a storage-query or interest condition, kinds 1 and 6 build location and
 * time conditions, 3 creates a StateStore, 4 assembles a ContentLoader and 5 an IPLocationService,
 * and every other kind builds the ProjectUrlResolver itself. Dependencies are fetched with
 * scope.instance under a qualifier and an empty parameter array, then passed through
 * DateParser.resolve and cast. The static pool is created the first time kind 4 runs and is shared
 * by all factory instances from then on.
 */
package app.common;

import com.allevan.core.conditions.TimeCondition;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.localstorage.LocalStorageQueryCondition;
import com.allevan.core.services.iplocation.IPLocationService;
import com.allevan.interfacekit.interests.IsAnInterestCondition;
import com.allevan.maps.common.IsInMyLocationsCondition;

import app.api.ApiClient;
import app.config.ProjectOverride;
import app.config.ServiceConfig;
import app.content.ContentLoader;
import app.files.ContentSource;
import app.content.store.ContentStore;
import app.core.CoreServices;
import app.date.DateParser;
import app.di.BindingParams;
import app.di.BindingScope;
import app.di.LazyBinding;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.location.LocationStore;
import app.maps.MyLocationsStore;
import app.network.ApiFactory;
import app.runtime.AppEnvironment;
import app.state.StateStore;
import app.time.TimeProvider;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

/**
 * Creates the condition, singleton or provider binding selected by {@link #kind}.
 */
public final class BindingFactory implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and never checked. Values 0 to 6 have their own cases, and any other
     * value, negative ones included, falls to the default case that builds a ProjectUrlResolver.
     */
    public final int kind;

    /**
     * Shared by every BindingFactory instance in the process and null until loaderPool first runs.
     */
    private static ExecutorService sharedLoaderPool;

    /**
     * Creates the pool on the first call and returns that same pool afterwards. It is synchronized
     * on the class, so two threads calling at once cannot both see null and create two pools.
     */
    private static synchronized ExecutorService loaderPool() {
        if (sharedLoaderPool == null) {
            sharedLoaderPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        return sharedLoaderPool;
    }

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        BindingScope scope = (BindingScope) o;
        BindingParams params = (BindingParams) o1;
        switch (kind) {
            case 0:
                {
                    // Each case's Kotlin null checks throw if either argument is null. The
                    // parameter names in the messages mark the binding as a condition, singleton
                    // or provider.
                    Intrinsics.checkNotNullParameter(scope, "$this$bindCondition");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Unit none = Unit.INSTANCE;
                    KClass resolverClass = Reflection.getOrCreateKotlinClass(ProjectUrlResolver.class);
                    // The resolver is not fetched here. Instead, the condition receives a
                    // LazyBinding that holds the class, the scope and the Unit qualifier.
                    LazyBinding<ProjectUrlResolver> lazyResolver = new LazyBinding<>(resolverClass, scope, none);
                    return new LocalStorageQueryCondition(lazyResolver);
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$bindCondition");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Object[] noArgs = new Object[0];
                    Unit none = Unit.INSTANCE;
                    KClass locationsClass = Reflection.getOrCreateKotlinClass(MyLocationsStore.class);
                    Object[] argsCopy = Arrays.copyOf(noArgs, 0);
                    // The empty array is copied into BindingParams, so the store is requested with
                    // no arguments under the Unit qualifier. The cast throws ClassCastException if
                    // the binding yields another type.
                    MyLocationsStore myLocations = (MyLocationsStore) DateParser.resolve(scope.instance(locationsClass, none, new BindingParams(argsCopy)));
                    return new IsInMyLocationsCondition(myLocations);
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$bindCondition");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Unit none = Unit.INSTANCE;
                    KClass resolverClass = Reflection.getOrCreateKotlinClass(ProjectUrlResolver.class);
                    LazyBinding<ProjectUrlResolver> lazyResolver = new LazyBinding<>(resolverClass, scope, none);
                    // This uses the same LazyBinding construction as kind 0, handed to an interest
                    // condition instead.
                    return new IsAnInterestCondition(lazyResolver);
                }
            case 3:
                Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // Each call with kind 3 returns a new StateStore, and nothing in this factory
                // caches it.
                return new StateStore();
            case 4:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Object[] noArgs = new Object[0];
                    Unit none = Unit.INSTANCE;
                    KClass factoryClass = Reflection.getOrCreateKotlinClass(ApiFactory.class);
                    Object[] argsCopy = Arrays.copyOf(noArgs, 0);
                    // The client is not looked up in the scope. The resolved ApiFactory's create
                    // is called with null, so every provider call makes its own client.
                    ApiClient apiClient = (ApiClient) ((ApiFactory) DateParser.resolve(scope.instance(factoryClass, none, new BindingParams(argsCopy)))).create(null);
                    Object[] noArgs2 = new Object[0];
                    KClass sourceClass = Reflection.getOrCreateKotlinClass(ContentSource.class);
                    Object[] argsCopy2 = Arrays.copyOf(noArgs2, 0);
                    ContentSource contentSource = (ContentSource) DateParser.resolve(scope.instance(sourceClass, none, new BindingParams(argsCopy2)));
                    Object[] noArgs3 = new Object[0];
                    KClass storeClass = Reflection.getOrCreateKotlinClass(ContentStore.class);
                    Object[] argsCopy3 = Arrays.copyOf(noArgs3, 0);
                    ContentStore contentStore = (ContentStore) DateParser.resolve(scope.instance(storeClass, none, new BindingParams(argsCopy3)));
                    Object[] noArgs4 = new Object[0];
                    KClass environmentClass = Reflection.getOrCreateKotlinClass(AppEnvironment.class);
                    Object[] argsCopy4 = Arrays.copyOf(noArgs4, 0);
                    // The four dependencies are resolved in the order the ContentLoader
                    // constructor takes them. A failure in any lookup stops the case before the
                    // shared pool is created or used.
                    AppEnvironment environment = (AppEnvironment) DateParser.resolve(scope.instance(environmentClass, none, new BindingParams(argsCopy4)));
                    // All ContentLoaders made by this provider share one fixed pool sized to
                    // the processor count. For example, 8 available processors give 8 threads in
                    // total.
                    ExecutorService service = loaderPool();
                    // loaderPool either returns the existing pool or one just made by
                    // newFixedThreadPool, so this check does not fail.
                    Intrinsics.checkNotNullExpressionValue(service, "newFixedThreadPool(...)");
                    // Each ContentLoader gets its own CoroutineScope, but every such scope
                    // dispatches onto the same shared pool. Work from all loaders therefore
                    // competes for the same threads.
                    CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(new ExecutorCoroutineDispatcherImpl(service));
                    return new ContentLoader(apiClient, contentSource, contentStore, environment, coroutineScope);
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Object companion = IPLocationService.Companion;
                    Object[] noArgs = new Object[0];
                    Unit none = Unit.INSTANCE;
                    KClass configClass = Reflection.getOrCreateKotlinClass(ServiceConfig.class);
                    Object[] argsCopy = Arrays.copyOf(noArgs, 0);
                    ServiceConfig serviceConfig = (ServiceConfig) DateParser.resolve(scope.instance(configClass, none, new BindingParams(argsCopy)));
                    Object[] noArgs2 = new Object[0];
                    KClass factoryClass = Reflection.getOrCreateKotlinClass(ApiFactory.class);
                    Object[] argsCopy2 = Arrays.copyOf(noArgs2, 0);
                    ApiFactory apiFactory = (ApiFactory) DateParser.resolve(scope.instance(factoryClass, none, new BindingParams(argsCopy2)));
                    Object[] noArgs3 = new Object[0];
                    KClass resolverClass = Reflection.getOrCreateKotlinClass(ProjectUrlResolver.class);
                    Object[] argsCopy3 = Arrays.copyOf(noArgs3, 0);
                    // The resolver is resolved eagerly here, unlike the LazyBinding that kinds 0
                    // and 2 pass on.
                    ProjectUrlResolver resolver = (ProjectUrlResolver) DateParser.resolve(scope.instance(resolverClass, none, new BindingParams(argsCopy3)));
                    Object[] noArgs4 = new Object[0];
                    KClass locationStoreClass = Reflection.getOrCreateKotlinClass(LocationStore.class);
                    Object[] argsCopy4 = Arrays.copyOf(noArgs4, 0);
                    LocationStore locationStore = (LocationStore) DateParser.resolve(scope.instance(locationStoreClass, none, new BindingParams(argsCopy4)));
                    // This scope does not run on the shared loader pool used by kind 4.
                    CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(oe.Q_2.b);
                    return new IPLocationService(serviceConfig, apiFactory, resolver, locationStore, coroutineScope);
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$bindCondition");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Unlike the other kinds, the TimeProvider comes from the LocaleSettings
                    // returned by CoreServices, cast to LocaleManager, and not from the passed
                    // scope. The cast throws if that object is not a LocaleManager.
                    LocaleSettings localeSettings = CoreServices.getLocaleSettings();
                    Object[] noArgs = new Object[0];
                    Unit none = Unit.INSTANCE;
                    KClass timeClass = Reflection.getOrCreateKotlinClass(TimeProvider.class);
                    Object[] argsCopy = Arrays.copyOf(noArgs, 0);
                    BindingParams timeParams = new BindingParams(argsCopy);
                    TimeProvider timeProvider = (TimeProvider) DateParser.resolve(((LocaleManager) localeSettings).instance(timeClass, none, timeParams));
                    return new TimeCondition(timeProvider);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Object[] noArgs = new Object[0];
                    Unit none = Unit.INSTANCE;
                    KClass overrideClass = Reflection.getOrCreateKotlinClass(ProjectOverride.class);
                    Object[] argsCopy = Arrays.copyOf(noArgs, 0);
                    // An override wins whenever getProject returns non-null. An empty string is
                    // not null, so it is kept and the run configuration is never read.
                    String project = ((ProjectOverride) DateParser.resolve(scope.instance(overrideClass, none, new BindingParams(argsCopy)))).getProject();
                    if (project == null) {
                        // Falls back to the project of the run configuration.
                        Object[] noArgs2 = new Object[0];
                        KClass runConfigurationClass = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
                        Object[] argsCopy2 = Arrays.copyOf(noArgs2, 0);
                        project = ((RunConfiguration) DateParser.resolve(scope.instance(runConfigurationClass, none, new BindingParams(argsCopy2)))).settings.project;
                    }
                    Object[] noArgs2 = new Object[0];
                    KClass containerClass = Reflection.getOrCreateKotlinClass(LocalStorageContainer.class);
                    Object[] argsCopy2 = Arrays.copyOf(noArgs2, 0);
                    // The container is requested under the string qualifier
                    // LayoutDataLocalStorageContainer, where every other lookup uses Unit.
                    LocalStorageContainer container = (LocalStorageContainer) DateParser.resolve(scope.instance(containerClass, "LayoutDataLocalStorageContainer", new BindingParams(argsCopy2)));
                    // If both the override and the run configuration give a null project, the
                    // ProjectUrlResolver constructor's null check throws.
                    return new ProjectUrlResolver(project, container);
                }
        }
    }
}
