package navigation;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.l_2;
import Tc.m_2;

import app.binding.BindingParams;
import app.binding.BindingRegistry;
import app.factory.BindingFactory;
import app.inject.BindingsModule;
import app.registry.BindingKind;
import app.registry.BindingRegistrar;
import app.resolver.FeatureResolver;
import app.scope.BindingScope;

import com.allevan.interfacekit.navigation.feature.DIFeatureResolver;
import com.allevan.interfacekit.navigation.route.RouteResolver;

public final class NavigationModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    /**
     * Registers FeatureResolver and RouteResolver, both under BindingKind.PROVIDER with the same
     * D_2.a argument. RouteResolver is built by a BindingFactory created with 3.
     */
    @Override
    public final void registerBindings(BindingRegistry registry) {
        // Reading the marker forces the factory class to initialize
        int marker = FeatureResolverFactory.initMarker;
        ((BindingRegistrar) registry).register(H_2.a.b(FeatureResolver.class), BindingKind.PROVIDER, D_2.a, new FeatureResolverBuilder());
        BindingFactory bindingFactory = new BindingFactory(3);
        ((BindingRegistrar) registry).register(H_2.a.b(RouteResolver.class), BindingKind.PROVIDER, D_2.a, bindingFactory);
    }

    /**
     * Provider body: checks its scope and params, then reads initMarker as registerBindings does.
     * It returns a new DIFeatureResolver on every call.
     */
    public static final class FeatureResolverBuilder implements p_2 {
        @Override
        public final Object n(Object obj, Object obj2) {
            BindingScope provider = (BindingScope) obj;
            BindingParams it = (BindingParams) obj2;
            m_2.e(provider, "<this>");
            m_2.e(it, "it");
            int marker = FeatureResolverFactory.initMarker;
            return new DIFeatureResolver();
        }
    }

    public static final class FeatureResolverFactory extends l_2 implements Sc.a_2 {
        /**
         * Always 0. Reading it matters only because the read runs the static block.
         */
        public static final int initMarker;

        static {
            initMarker = 0;
            // The instance is created and then discarded, because nothing keeps a reference to it.
            new FeatureResolverFactory(0, DIFeatureResolver.class, "<init>", "<init>()V", 0);
        }

        public FeatureResolverFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override
        public final Object a() {
            return new DIFeatureResolver();
        }
    }
}
