/*
 * Registers the condition subsystem with the binding registry. ConditionParser, ConditionResolver
 * and ConditionSetEvaluator each get one unqualified provider. JsonCondition gets five providers,
 * each told apart by its condition's KEY. None of the bindings is invoked here; each looks up its
 * dependencies, such as DeviceInfo, the parser, the resolver and the logger, only when it is
 * called with a scope.
 */
package com.allevan.core.conditions;

import app.di.registry.BindingRegistry;
import carrierlambdas.CarrierConditionLambda;
import app.conditions.ConditionResolver;
import app.conditions.ConditionSetEvaluator;
import app.conditions.ProviderFunction;
import app.conditions.JsonCondition;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.di.assembly.BindingsModule;
import app.conditions.parser.ConditionParser;
import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;
import resolverlambdas.ConditionResolverLambda;
import app.di.resolver.BindingResolver;
import timelambdas.TimeConditionLambda;

public final class ConditionBindings implements BindingsModule {

    /**
     * No follow-up work runs once registration is done; all wiring happens in registerBindings.
     */
    @Override
    public final void onBindingsRegistered(BindingResolver scope) {}

    @Override
    public final void registerBindings(BindingRegistry registry) {
        BuildConfigResolverFactory parserFactory = BuildConfigResolverFactory.INSTANCE;
        BuildConfigProviderBinding parserBinding = new BuildConfigProviderBinding();
        Unit noQualifier = Unit.INSTANCE;
        KClass parserClass = Reflection.getOrCreateKotlinClass(ConditionParser.class);
        // All eight register calls below reuse this PROVIDER scope value.
        BindingScope kind = BindingScope.PROVIDER;
        // The cast happens before the first registration, so a registry that is not a
        // BindingRegistrar throws ClassCastException and nothing is registered.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        // The parser and resolver use Unit as the qualifier, so there is a single unqualified
        // binding for each of these types.
        registrar.register(parserClass, kind, noQualifier, parserBinding);
        ConditionResolverLambda resolverBinding = new ConditionResolverLambda(3);
        registrar.register(Reflection.getOrCreateKotlinClass(ConditionResolver.class), kind, noQualifier, resolverBinding);
        ConditionResolverFactory evaluatorFactory = ConditionResolverFactory.INSTANCE;
        ConditionResolverBinding evaluatorBinding = new ConditionResolverBinding();
        // When called, the evaluator binding resolves ConditionParser, ConditionResolver and
        // GeofenceLogger, so it needs the two registrations above plus a logger binding in the
        // calling scope.
        registrar.register(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), kind, noQualifier, evaluatorBinding);
        ConditionInfo.Key platformKey = PlatformCondition.KEY;
        int platformFactory = PlatformConditionFactory.INSTANCE;
        PlatformConditionBinding platformBinding = new PlatformConditionBinding();
        ProviderFunction platformCondition = new ProviderFunction(platformBinding);
        // JsonCondition is registered repeatedly with the same type and scope. Only the third
        // argument, the condition's KEY, separates the platform, carrier, time, metadata and
        // app-version providers. Each provider's binding is wrapped in ProviderFunction first.
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, platformKey, platformCondition);
        ConditionInfo.Key carrierKey = CarrierCondition.KEY;
        CarrierConditionLambda carrierBinding = new CarrierConditionLambda(7);
        ProviderFunction carrierCondition = new ProviderFunction(carrierBinding);
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, carrierKey, carrierCondition);
        ConditionInfo.Key timeKey = TimeCondition.KEY;
        TimeConditionLambda timeBinding = new TimeConditionLambda(6);
        ProviderFunction timeCondition = new ProviderFunction(timeBinding);
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, timeKey, timeCondition);
        ConditionInfo.Key metadataKey = MetadataQueryCondition.KEY;
        int metadataFactory = MetadataQueryConditionFactory.INSTANCE;
        MetadataQueryConditionBinding metadataBinding = new MetadataQueryConditionBinding();
        ProviderFunction metadataCondition = new ProviderFunction(metadataBinding);
        // The metadata binding, like the platform one, takes nothing from the scope and just
        // creates a new condition.
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, metadataKey, metadataCondition);
        ConditionInfo.Key appVersionKey = AppVersionCondition.KEY;
        AppVersionConditionFactory appVersionFactory = AppVersionConditionFactory.INSTANCE;
        AppVersionConditionBinding appVersionBinding = new AppVersionConditionBinding();
        ProviderFunction appVersionCondition = new ProviderFunction(appVersionBinding);
        // The app-version provider resolves DeviceInfo on every call, so the calling scope must be
        // able to supply a DeviceInfo.
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, appVersionKey, appVersionCondition);
    }
}
