/*
 * Registers the tab bar feature and its resolver with the dependency binding registry.
 * registerBindings binds a TabBarFeature under its feature key, and also registers a provider.
 * When invoked, that provider pulls a FeatureResolver, a ConditionSetEvaluator and a
 * MetricsRegistry from the binding resolver and passes them to the TabBarResolver constructor
 * through TabBarResolverFactory. onBindingsRegistered does nothing.
 */
package app.tabbar;

import androidx.lifecycle.ViewModel;

import app.conditions.ConditionSetEvaluator;
import app.tabbar2.TabBarResolver;
import app.ui4.ProviderBinder;

import app.di.binding.BindingParams;
import app.di.registry.BindingRegistry;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import features.FeatureRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import metrics.MetricsRegistry;

import app.di.assembly.BindingsModule;

import com.allevan.interfacekit.navigation.feature.FeatureResolver;

import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;

import app.di.resolver.BindingResolver;

import app.util.DateParser;

public final class TabBarFeatureModule implements BindingsModule {

    /**
     * Constructor reference to TabBarResolver with arity 3. Its shared INSTANCE is the only one
     * the module uses.
     */
    public static final class TabBarResolverFactory extends FunctionReferenceImpl implements Function3 {
        public static final TabBarResolverFactory INSTANCE = new TabBarResolverFactory(3, TabBarResolver.class, "<init>", "<init>(Lcom/allevan/interfacekit/navigation/feature/FeatureResolver;Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;Lcom/allevan/core/metrics/service/MappedMetadataService;)V", 0);

        public TabBarResolverFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object first, Object second, Object third) {
            FeatureResolver featureResolver = (FeatureResolver) first;
            ConditionSetEvaluator conditionSetEvaluator = (ConditionSetEvaluator) second;
            MetricsRegistry metricsRegistry = (MetricsRegistry) third;
            Intrinsics.checkNotNullParameter(featureResolver, "p0");
            Intrinsics.checkNotNullParameter(conditionSetEvaluator, "p1");
            Intrinsics.checkNotNullParameter(metricsRegistry, "p2");
            return new TabBarResolver(featureResolver, conditionSetEvaluator, metricsRegistry);
        }
    }

    /**
     * Creates a new TabBarFeature each time the registry invokes it. The receiver and binding
     * parameters are only null-checked.
     */
    public static final class TabBarFeatureBinder implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            BindingParams bindingParams = (BindingParams) params;
            Intrinsics.checkNotNullParameter((BindingResolver) receiver, "<this>");
            Intrinsics.checkNotNullParameter(bindingParams, "it");
            // Reading marker, which is assigned in a static block rather than being a compile-time
            // constant, forces TabBarFeatureFactory's static initialiser to run.
            int marker = TabBarFeatureFactory.marker;
            return new TabBarFeature();
        }
    }

    /**
     * Zero-argument constructor reference to TabBarFeature, whose invoke returns a new instance on
     * every call.
     */
    public static final class TabBarFeatureFactory extends FunctionReferenceImpl implements Function0 {
        public static final int marker;

        // Builds the constructor reference once when the class is loaded
        static {
            marker = 0;
            new TabBarFeatureFactory(0, TabBarFeature.class, "<init>", "<init>()V", 0);
        }

        public TabBarFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke() {
            return new TabBarFeature();
        }
    }

    /**
     * Resolves each dependency from the receiver with empty binding parameters and unwraps it. It
     * fetches the feature resolver, the condition evaluator and the metrics registry in that
     * order, then hands them to TabBarResolverFactory in the positions its invoke expects.
     */
    public static final class TabBarResolverProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            BindingParams bindingParams = (BindingParams) params;
            Intrinsics.checkNotNullParameter((BindingResolver) receiver, "<this>");
            Intrinsics.checkNotNullParameter(bindingParams, "it");
            TabBarResolverFactory tabBarResolverFactory = TabBarResolverFactory.INSTANCE;
            Unit unit = Unit.INSTANCE;
            KClass featureResolverClass = Reflection.getOrCreateKotlinClass(FeatureResolver.class);
            Object featureResolver = DateParser.unwrap(((BindingResolver) receiver).get(featureResolverClass, unit, new BindingParams(new Object[0])));
            Object conditionSetEvaluator = DateParser.unwrap(((BindingResolver) receiver).get(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), unit, new BindingParams(new Object[0])));
            return tabBarResolverFactory.invoke(featureResolver, conditionSetEvaluator, DateParser.unwrap(((BindingResolver) receiver).get(Reflection.getOrCreateKotlinClass(MetricsRegistry.class), unit, new BindingParams(new Object[0]))));
        }
    }

    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        TabBarFeature.Companion.getClass();
        FeatureKey featureKey = TabBarFeature.featureKey;
        int marker = TabBarFeatureFactory.marker;
        // Binds the feature key to a binder that produces a fresh TabBarFeature.
        FeatureRegistry.register(bindingRegistry, featureKey, new TabBarFeatureBinder());
        // The resolver is registered under the ViewModel type with PROVIDER scope, keyed by the
        // TabBarResolver class, and is built through TabBarResolverProvider.
        TabBarResolverFactory tabBarResolverFactory = TabBarResolverFactory.INSTANCE;
        ((BindingRegistrar) bindingRegistry).register(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingScope.PROVIDER, TabBarResolver.class, new ProviderBinder(new TabBarResolverProvider()));
    }
}
