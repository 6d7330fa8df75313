/*
 * Registers the elvetix feature and its services in a BindingRegistry: the feature under
 * ELVETIX_KEY, a ViewModel provider for ElvetixViewModel, a provider for ElvetixListener built as
 * an ElvetixLinkResolver, and a singleton ElvetixDeferredCommand. Each binding is a Function2 that
 * gets the BindingScope and BindingParams when it is resolved. The listener and command bindings
 * resolve their dependencies from that scope and unwrap them with DateParser.unwrap. They then
 * pass them in order to a shared constructor-reference object, ResolverFactory or ApiFactory,
 * which null-checks and casts each argument before calling the constructor. onBindingsRegistered
 * is empty, so all setup happens in registerBindings.
 */
package app.elvetix;

import androidx.lifecycle.ViewModel;

import bindings.BindingParams;
import bindings.BindingRegistry;

import collect.ClassReferenceFactory;
import collect.ConstructorReferenceBase;
import collect.Intrinsics;
import collect.Reflection;

import com.allevan.interfacekit.navigation.route.RouteController;

import common.DateParser;

import functions.Function2;
import functions.Function3;

import lang.Unit;

import links.LinkResolver;

import localstorage.LocalStorage;

import logging.Logging;

import modules.BindingsModule;

import providers.FeatureProviders;
import app.di2.ServiceBindings;

import registrar.BindingKind;
import registrar.BindingRegistrar;

import registration.FeatureRegistry;

import scopes.BindingScope;

import pelvalia.api.PelvaliaAPI;

import java.util.Arrays;

/**
 * The module for elvetix which provides instances of services.
 */
public final class ElvetixModule implements BindingsModule {

    @Override
    public final void registerBindings(BindingRegistry registry) {
        // Touching Companion loads ElvetixFeature, so ELVETIX_KEY is initialized before the next
        // line reads it.
        ElvetixFeature.Companion.getClass();
        FeatureRegistry.register(registry, ElvetixFeature.ELVETIX_KEY, new FeatureProviders(3));
        ClassReferenceFactory classFactory = Reflection.factory;
        // The cast throws ClassCastException if the registry is not a BindingRegistrar, so this
        // module works only with registries of that type.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        {
            ServiceBindings body = new ServiceBindings(5);
            // The ViewModel registration passes ElvetixViewModel.class as its third argument,
            // where the two later registrations pass Unit.INSTANCE.
            ProviderBinding provider = new ProviderBinding(body);
            registrar.register(classFactory.createKotlinClass(ViewModel.class), BindingKind.PROVIDER, ElvetixViewModel.class, provider);
        }
        Unit parameters = Unit.INSTANCE;
        {
            ResolverFactory resolver = ResolverFactory.scope;
            ApiResolverBinding provider = new ApiResolverBinding();
            // The ElvetixListener binding is built by ApiResolverBinding from the resolved
            // LinkResolver and RouteController.
            registrar.register(classFactory.createKotlinClass(ElvetixListener.class), BindingKind.PROVIDER, parameters, provider);
        }
        {
            ApiFactory constructor = ApiFactory.scope;
            ApiBinding provider = new ApiBinding();
            // Unlike the two PROVIDER bindings above, this one is registered with the SINGLETON
            // kind. ApiBinding builds it from the resolved PelvaliaAPI, LocalStorage and Logging.
            registrar.register(classFactory.createKotlinClass(ElvetixDeferredCommand.class), BindingKind.SINGLETON, parameters, provider);
        }
    }

    @Override
    public final void onBindingsRegistered(BindingScope scope) {}

    /**
     * Adapts a ServiceBindings to the provider signature. It checks that scope and params are
     * non-null, delegates to the wrapped object and casts the result to ViewModel, so any other
     * result type throws ClassCastException.
     */
    public static final class ProviderBinding implements Function2 {

        public ProviderBinding(ServiceBindings bindings) {
            this.bindings = bindings;
        }

        public final ServiceBindings bindings;

        @Override
        public final Object invoke(Object p1, Object p2) {
            BindingScope bindingScope = (BindingScope) p1;
            BindingParams bindingParams = (BindingParams) p2;
            Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(bindingParams, "params");
            return (ViewModel) bindings.invoke(bindingScope, bindingParams);
        }

    }

    /**
     * Constructor reference for ElvetixLinkResolver. The arity 2 and the signature string describe
     * its two-argument constructor.
     */
    public static final class ResolverFactory extends ConstructorReferenceBase implements Function2 {

        /**
         * One shared instance, which ApiResolverBinding calls on every resolution.
         */
        public static final ResolverFactory scope = new ResolverFactory(2, ElvetixLinkResolver.class, "<init>", "<init>(Lcom/allevan/interfacekit/links/resolver/LinkResolver;Lcom/allevan/interfacekit/navigation/route/RouteController;)V", 0);

        public ResolverFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // The arguments arrive as Object. If they come in the wrong order the casts throw
            // ClassCastException, and a null fails the checks below under the names p0 and p1.
            LinkResolver linkResolver = (LinkResolver) p1;
            RouteController routeController = (RouteController) p2;
            Intrinsics.checkNotNullParameter(linkResolver, "p0");
            Intrinsics.checkNotNullParameter(routeController, "p1");
            return new ElvetixLinkResolver(linkResolver, routeController);
        }

    }

    /**
     * Constructor reference for ElvetixDeferredCommand. The arity 3 and the signature string
     * describe its three-argument constructor.
     */
    public static final class ApiFactory extends ConstructorReferenceBase implements Function3 {

        /**
         * One shared instance, which ApiBinding calls each time the command binding is built.
         */
        public static final ApiFactory scope = new ApiFactory(3, ElvetixDeferredCommand.class, "<init>", "<init>(Lcom/allevan/pelvalia/PelvaliaAPI;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/toolkit/logging/Logging;)V", 0);

        public ApiFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            // A null argument fails its check as p0, p1 or p2 before the constructor runs.
            PelvaliaAPI pelvaliaAPI = (PelvaliaAPI) p1;
            LocalStorage localStorage = (LocalStorage) p2;
            Logging logging = (Logging) p3;
            Intrinsics.checkNotNullParameter(pelvaliaAPI, "p0");
            Intrinsics.checkNotNullParameter(localStorage, "p1");
            Intrinsics.checkNotNullParameter(logging, "p2");
            return new ElvetixDeferredCommand(pelvaliaAPI, localStorage, logging);
        }

    }

    /**
     * Resolves LinkResolver and RouteController from the scope, each with empty parameters, and
     * passes them to the ElvetixLinkResolver constructor reference.
     */
    public static final class ApiResolverBinding implements Function2 {

        @Override
        public final Object invoke(Object p1, Object p2) {
            BindingScope bindingScope = (BindingScope) p1;
            BindingParams bindingParams = (BindingParams) p2;
            Intrinsics.checkNotNullParameter(bindingScope, "<this>");
            Intrinsics.checkNotNullParameter(bindingParams, "it");
            // Each resolve gets its own fresh, empty BindingParams. The LinkResolver must come
            // first and the RouteController second to match ResolverFactory's casts.
            return ResolverFactory.scope.invoke(
                    DateParser.unwrap(
                            bindingScope.resolve(Reflection.factory.createKotlinClass(LinkResolver.class),
                                    Unit.INSTANCE,
                                    new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                    DateParser.unwrap(
                            bindingScope.resolve(Reflection.factory.createKotlinClass(RouteController.class),
                                    Unit.INSTANCE,
                                    new BindingParams(Arrays.copyOf(new Object[0], 0)))));
        }

    }

    /**
     * Resolves PelvaliaAPI, LocalStorage and Logging, each with empty parameters. They must stay in
     * ApiFactory's parameter order, or the casts there fail.
     */
    public static final class ApiBinding implements Function2 {

        @Override
        public final Object invoke(Object p1, Object p2) {
            BindingScope bindingScope = (BindingScope) p1;
            BindingParams bindingParams = (BindingParams) p2;
            Intrinsics.checkNotNullParameter(bindingScope, "<this>");
            Intrinsics.checkNotNullParameter(bindingParams, "it");
            // All three resolves run before ApiFactory.invoke, so if any of them throws, no
            // ElvetixDeferredCommand is constructed.
            return ApiFactory.scope.invoke(
                    DateParser.unwrap(
                            bindingScope.resolve(Reflection.factory.createKotlinClass(PelvaliaAPI.class),
                                    Unit.INSTANCE,
                                    new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                    DateParser.unwrap(
                            bindingScope.resolve(Reflection.factory.createKotlinClass(LocalStorage.class),
                                    Unit.INSTANCE,
                                    new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                    DateParser.unwrap(bindingScope.resolve(
                            Reflection.factory.createKotlinClass(Logging.class),
                            Unit.INSTANCE,
                            new BindingParams(Arrays.copyOf(new Object[0], 0)))));
        }

    }

}
