/*
 * Builds one of six kinds of object for an injection scope, chosen by the kind given at
 * construction: a SearchViewModel, an ImageProvider, a Zip4jClient, an ItemViewModel, a
 * SourceLoader or an OnboardingCoordinator. The method n casts its receiver to an InjectionScope
 * and its argument to a BindingParams. For each dependency it calls resolve with a key made from
 * that dependency's class, the value D_2.a and fresh empty params, passes the result through
 * E0.m_2.h, casts it, and hands it to the product's constructor. Only the SearchViewModel and
 * OnboardingCoordinator branches read anything from the passed params. Every ImageProvider shares
 * one static thread pool, which imagePool creates on first use.
 */
package app.feature.search;

import Fc.D_2;

import Jc.g_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import android.content.Context;

import app.assets.AssetRepository;
import app.binding.BindingParams;
import app.common.ProjectUrlResolver;
import app.conditions.ConditionSetEvaluator;
import app.content.recipe.ContentUtils;
import app.device.DeviceInfo;
import app.feature.FeatureCatalog;
import app.geofence.GeofenceLogger;
import app.image.ImageProvider;
import app.injection.InjectionScope;
import app.injection.LazyInstance;
import app.items.ItemRepository;
import app.items.ItemViewModel;
import app.localization.LocalizationService2;
import metrics.MetricsListener;
import app.onboarding.OnboardingCoordinator;
import app.search2.SearchViewModel;
import app.source.SourceProvider;
import app.source.loader.SourceLoader;
import app.storage.Storage;
import app.zip2.Zip4jClient;

import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.onboarding.OnboardingContext;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oe.C_2;
import oe.D0_2;
import oe.Q_2;
import oe.c0_2;

public final class ModuleFactory implements p_2 {

    /**
     * Selects the branch of n. Values 0 to 4 pick a specific product. Every other value, negative
     * ones included, falls to the default branch, which builds an OnboardingCoordinator.
     */
    public final int kind;

    /**
     * Null until the first imagePool call. Because it is static, the one pool is shared across
     * every ModuleFactory instance and every ImageProvider built in case 1.
     */
    private static ExecutorService sharedImagePool;

    /**
     * Synchronized so that two threads calling before the pool exists cannot both see null and
     * create two pools.
     */
    private static synchronized ExecutorService imagePool() {
        if (sharedImagePool == null) {
            // The size is fixed from the processor count seen on the first call. Later calls reuse
            // that pool even if the reported count changes.
            sharedImagePool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        return sharedImagePool;
    }

    public ModuleFactory(int kind) {
        this.kind=kind;
    }

    @Override
    public final Object n(Object receiver, Object arguments) {
        // The receiver must be an InjectionScope and the arguments a BindingParams. These casts
        // throw ClassCastException otherwise, before any branch runs.
        InjectionScope currentScope = (InjectionScope)(receiver);
        BindingParams currentParams = (BindingParams)(arguments);
        switch (this.kind){
            case 0:
            {
                InjectionScope scope = (InjectionScope) currentScope;

                m_2.e(scope, "$this$bindViewModel");
                BindingParams params = (BindingParams) currentParams;

                m_2.e(params, "params");
                // The caller must put a List in the first slot of the params. An empty values
                // array throws ArrayIndexOutOfBoundsException, and a value of another type throws
                // ClassCastException.
                List list = (List) params.values[0];

                D_2 modules = D_2.a;

                ad.c_2 resolverType = H_2.a.b(ConditionSetEvaluator.class);
                Object[] args0 = new Object[0];
                D_2 module3 = modules;
                // Each resolve gets its own new, empty BindingParams, so none of this call's
                // params reach the resolved dependency.
                BindingParams params0 = new BindingParams(Arrays.copyOf(args0, 0));
                ConditionSetEvaluator evaluator = (ConditionSetEvaluator) E0.m_2.h(scope.resolve(resolverType, module3, params0));
                return new SearchViewModel(list, evaluator);
            }
            case 1:
            {
                InjectionScope scope = (InjectionScope) currentScope;

                m_2.e(scope, "$this$bindProvider");
                BindingParams it = (BindingParams) currentParams;

                m_2.e(it, "it");


                // Six dependencies are resolved in a fixed order, each with its own empty params.
                // They reach the ImageProvider constructor in that same order, followed by the
                // pool-backed value.
                ad.c_2 modules = H_2.a.b(AssetRepository.class);
                Object[] args = new Object[0];
                BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
                Object module = E0.m_2.h(scope.resolve(modules, D_2.a, params));
                AssetRepository assets = (AssetRepository) module;


                modules = H_2.a.b(Context.class);
                args = new Object[0];
                D_2 modules2 = D_2.a;

                BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
                module = E0.m_2.h(scope.resolve(modules, modules2, bindingParams));
                Context context = (Context) module;


                modules = H_2.a.b(Storage.class);
                args = new Object[0];


                bindingParams = new BindingParams(Arrays.copyOf(args, 0));
                module = E0.m_2.h(scope.resolve(modules, modules2, bindingParams));
                Storage storage = (Storage) module;


                modules = H_2.a.b(GeofenceLogger.class);
                args = new Object[0];


                bindingParams = new BindingParams(Arrays.copyOf(args, 0));
                module = E0.m_2.h(scope.resolve(modules, modules2, bindingParams));
                GeofenceLogger geofenceLogger = (GeofenceLogger) module;


                modules = H_2.a.b(LocalizationService2.class);
                args = new Object[0];


                bindingParams = new BindingParams(Arrays.copyOf(args, 0));
                module = E0.m_2.h(scope.resolve(modules, modules2, bindingParams));
                LocalizationService2 localization = (LocalizationService2) module;


                modules = H_2.a.b(DeviceInfo.class);
                args = new Object[0];


                bindingParams = new BindingParams(Arrays.copyOf(args, 0));
                module = E0.m_2.h(scope.resolve(modules, modules2, bindingParams));
                DeviceInfo deviceInfo = (DeviceInfo) module;


                // All ImageProviders made by this factory share one pool sized to the processor
                // count, so an 8-core device gets 8 threads in total.
                ExecutorService executorService = imagePool();
                m_2.d(executorService, "newFixedThreadPool(...)");
                // The pool is wrapped in a c0_2 and then passed through C_2.a. The ImageProvider
                // constructor receives that result, not the ExecutorService itself.
                c0_2 dispatcher = new c0_2(executorService);

                return new ImageProvider(assets, context, storage, geofenceLogger, localization, deviceInfo, C_2.a(dispatcher));
            }
            case 2:
            {
                InjectionScope scope = (InjectionScope) currentScope;

                m_2.e(scope, "$this$bindProvider");
                BindingParams it = (BindingParams) currentParams;

                m_2.e(it, "it");
                // Nothing is resolved from the scope here. Q_2.b and a job freshly created by
                // ContentUtils.createEmpty are passed into g_2.a_2.a_3.c, so each call builds its
                // Zip4jClient around a new job.
                ve.b_2 dispatcher = Q_2.b;
                D0_2 job = ContentUtils.createEmpty();
                // getClass throws NullPointerException if Q_2.b is null, so that failure is raised
                // here before the client is built.
                dispatcher.getClass();

                return new Zip4jClient(C_2.a(g_2.a_2.a_3.c(dispatcher, job)));
            }
            case 3:
            {
                InjectionScope scope = (InjectionScope) currentScope;

                m_2.e(scope, "$this$bindViewModel");
                BindingParams it = (BindingParams) currentParams;

                m_2.e(it, "it");


                // The repository and the metrics listener are resolved in this order. Unlike case
                // 0, this view model branch does not read the passed params.
                ad.c_2 modules = H_2.a.b(ItemRepository.class);
                Object[] args = new Object[0];
                D_2 modules2 = D_2.a;
                BindingParams params4 = new BindingParams(Arrays.copyOf(args, 0));
                Object module = E0.m_2.h(scope.resolve(modules, modules2, params4));
                ItemRepository repository = (ItemRepository) module;


                modules = H_2.a.b(MetricsListener.class);
                args = new Object[0];
                BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
                module = E0.m_2.h(scope.resolve(modules, modules2, bindingParams));
                MetricsListener metrics = (MetricsListener) module;

                // The same Q_2.b value used in case 2 goes to the view model directly, with no job
                // attached.
                ve.b_2 dispatcher = Q_2.b;
                return new ItemViewModel(repository, metrics, dispatcher);
            }
            case 4:
            {
                InjectionScope scope = (InjectionScope) currentScope;

                m_2.e(scope, "$this$bindProvider");
                BindingParams it = (BindingParams) currentParams;

                m_2.e(it, "it");

                BindingParams params = new BindingParams(Arrays.copyOf(new Object[0], 0));
                // Only one dependency is resolved, and the loader receives it together with Q_2.b.
                Object module = E0.m_2.h(scope.resolve(H_2.a.b(SourceProvider.class),
                        D_2.a, params
                ));
                SourceProvider source = (SourceProvider) module;

                ve.b_2 dispatcher = Q_2.b;
                return new SourceLoader(source, dispatcher);
            }
            default:
            {
                InjectionScope scope = (InjectionScope) currentScope;

                m_2.e(scope, "$this$bindProvider");
                BindingParams params = (BindingParams) currentParams;

                m_2.e(params, "params");


                // Reached for every kind outside 0 to 4. The navigator, the feature catalog, the
                // evaluator and the geofence logger are resolved eagerly, in that order, before
                // the coordinator is built.
                ad.c_2 loc = H_2.a.b(RouteNavigator.class);
                Object[] args = new Object[0];
                D_2 loc2 = D_2.a;
                BindingParams params4 = new BindingParams(Arrays.copyOf(args, 0));
                Object toReturn = E0.m_2.h(scope.resolve(loc, loc2, params4));
                RouteNavigator route = (RouteNavigator) toReturn;


                loc = H_2.a.b(FeatureCatalog.class);
                args = new Object[0];


                params4 = new BindingParams(Arrays.copyOf(args, 0));
                toReturn = E0.m_2.h(scope.resolve(loc, loc2, params4));
                FeatureCatalog feature = (FeatureCatalog) toReturn;


                loc = H_2.a.b(ConditionSetEvaluator.class);
                args = new Object[0];


                BindingParams params6 = new BindingParams(Arrays.copyOf(args, 0));
                toReturn = E0.m_2.h(scope.resolve(loc, loc2, params6));
                ConditionSetEvaluator evaluator = (ConditionSetEvaluator) toReturn;
                // The onboarding context must be the first value in params, otherwise
                // ArrayIndexOutOfBoundsException or ClassCastException is thrown. It is read only
                // after the three resolves above, so a resolve failure is raised first.
                OnboardingContext context = (OnboardingContext) params.values[0];

                loc = H_2.a.b(ProjectUrlResolver.class);

                // The URL resolver is not resolved here. A LazyInstance holding its key, the scope
                // and D_2.a is passed instead, so the lookup is left to that LazyInstance.
                LazyInstance<ProjectUrlResolver> urlResolver = new LazyInstance<>(loc, scope, loc2);


                loc = H_2.a.b(GeofenceLogger.class);
                args = new Object[0];


                BindingParams params9 = new BindingParams(Arrays.copyOf(args, 0));
                toReturn = E0.m_2.h(scope.resolve(loc, loc2, params9));
                GeofenceLogger geofenceLogger = (GeofenceLogger) toReturn;

                return new OnboardingCoordinator(route, feature, evaluator, urlResolver, context, geofenceLogger);
            }
        }
    }
}
