package com.allevan.core.conditions;

import bindings.BindingRegistry;
import carrierlambdas.CarrierConditionLambda;
import conditionchecker.ConditionResolver;
import app.conditions.ConditionSetEvaluator;
import conditionchecker.FunctionJsonCondition;
import app.conditions.JsonCondition;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import modules.BindingsModule;
import parser.PredicateParser;
import registration.BindingKind;
import registration.BindingRegistrar;
import resolverlambdas.ConditionResolverLambda;
import scope.BindingScope;
import timelambdas.TimeConditionLambda;

/**
 * Registers the condition parser, the condition resolver, the set evaluator and five keyed
 * JsonCondition providers. All of them are PROVIDER bindings.
 */
public final class ConditionBindings implements BindingsModule {

    @Override
    public final void onBindingsRegistered(BindingScope scope) {}

    @Override
    public final void registerBindings(BindingRegistry registry) {
        BuildConfigResolverFactory parserFactory = BuildConfigResolverFactory.INSTANCE;
        BuildConfigProviderBinding parserBinding = new BuildConfigProviderBinding();
        Unit noQualifier = Unit.INSTANCE;
        KClass parserClass = Reflection.getOrCreateKotlinClass(PredicateParser.class);
        BindingKind kind = BindingKind.PROVIDER;
        // This fails with ClassCastException if the registry is not also a BindingRegistrar.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        // Unit is the qualifier for types bound once, without a key.
        registrar.register(parserClass, kind, noQualifier, parserBinding);
        ConditionResolverLambda resolverBinding = new ConditionResolverLambda(3);
        registrar.register(Reflection.getOrCreateKotlinClass(ConditionResolver.class), kind, noQualifier, resolverBinding);
        ConditionResolverFactory evaluatorFactory = ConditionResolverFactory.INSTANCE;
        ConditionResolverBinding evaluatorBinding = new ConditionResolverBinding();
        // When this provider runs, it resolves PredicateParser, ConditionResolver and Logging from
        // the scope. Logging is not registered in this module, so another module must bind it.
        registrar.register(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), kind, noQualifier, evaluatorBinding);
        ConditionInfo.Key platformKey = PlatformCondition.KEY;
        int platformFactory = PlatformConditionFactory.INSTANCE;
        PlatformConditionBinding platformBinding = new PlatformConditionBinding();
        FunctionJsonCondition platformCondition = new FunctionJsonCondition(platformBinding);
        // JsonCondition is bound five times, and only the key tells the bindings apart. Reusing a
        // KEY would put two providers under the same type and qualifier.
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, platformKey, platformCondition);
        ConditionInfo.Key carrierKey = CarrierCondition.KEY;
        CarrierConditionLambda carrierBinding = new CarrierConditionLambda(7);
        FunctionJsonCondition carrierCondition = new FunctionJsonCondition(carrierBinding);
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, carrierKey, carrierCondition);
        ConditionInfo.Key timeKey = TimeCondition.KEY;
        TimeConditionLambda timeBinding = new TimeConditionLambda(6);
        FunctionJsonCondition timeCondition = new FunctionJsonCondition(timeBinding);
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, timeKey, timeCondition);
        ConditionInfo.Key metadataKey = MetadataQueryCondition.KEY;
        int metadataFactory = MetadataQueryConditionFactory.INSTANCE;
        MetadataQueryConditionBinding metadataBinding = new MetadataQueryConditionBinding();
        FunctionJsonCondition metadataCondition = new FunctionJsonCondition(metadataBinding);
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, metadataKey, metadataCondition);
        // The parser binding and this one both resolve BuildConfigProvider, which is not
        // registered here.
        ConditionInfo.Key appVersionKey = AppVersionCondition.KEY;
        AppVersionConditionFactory appVersionFactory = AppVersionConditionFactory.INSTANCE;
        AppVersionConditionBinding appVersionBinding = new AppVersionConditionBinding();
        FunctionJsonCondition appVersionCondition = new FunctionJsonCondition(appVersionBinding);
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), kind, appVersionKey, appVersionCondition);
    }
}
