/*
 * Dependency module that registers two provider bindings. FeatureResolver is built by
 * FeatureResolverBuilder, which returns a new DIFeatureResolver on each call, and RouteResolver is
 * built by a BindingFactory. No work happens after registration. FeatureResolverFactory is a
 * function reference to DIFeatureResolver's constructor, and reading initMarker triggers its class
 * initialization.
 */
package navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import Tc.m_2;

import app.di.binding.BindingParams;
import app.di.registry.BindingRegistry;
import app.factory.BindingFactory;
import app.di.assembly.BindingsModule;
import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;
import com.allevan.interfacekit.navigation.feature.FeatureResolver;
import app.di.resolver.BindingResolver;

import com.allevan.interfacekit.navigation.feature.DIFeatureResolver;
import com.allevan.interfacekit.navigation.route.RouteResolver;

public final class NavigationModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry registry) {
        // Reading the marker forces the factory class to initialize
        int marker = FeatureResolverFactory.initMarker;
        ((BindingRegistrar) registry).register(H_2.a.b(FeatureResolver.class), BindingScope.PROVIDER, Unit.INSTANCE, new FeatureResolverBuilder());
        BindingFactory bindingFactory = new BindingFactory(3);
        ((BindingRegistrar) registry).register(H_2.a.b(RouteResolver.class), BindingScope.PROVIDER, Unit.INSTANCE, bindingFactory);
    }

    /**
     * Receives the resolver and the binding params, uses neither beyond the m_2.e calls, and
     * returns a fresh DIFeatureResolver each time.
     */
    public static final class FeatureResolverBuilder implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver provider = (BindingResolver) obj;
            BindingParams it = (BindingParams) obj2;
            m_2.e(provider, "<this>");
            m_2.e(it, "it");
            // Reading initMarker again ensures FeatureResolverFactory is initialized before the
            // resolver is created.
            int marker = FeatureResolverFactory.initMarker;
            return new DIFeatureResolver();
        }
    }

    public static final class FeatureResolverFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
        public static final int initMarker;

        static {
            initMarker = 0;
            new FeatureResolverFactory(0, DIFeatureResolver.class, "<init>", "<init>()V", 0);
        }

        public FeatureResolverFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override
        public final Object invoke() {
            return new DIFeatureResolver();
        }
    }
}
