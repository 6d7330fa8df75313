/*
 * Builds the ConditionSetEvaluator. It resolves a ConditionParser, a ConditionResolver and a
 * GeofenceLogger from the given scope, in that order, each with no qualifier and no parameters,
 * and passes each through DateParser.unwrap. The three results go to ConditionResolverFactory,
 * which constructs a DefaultConditionSetEvaluator.
 */
package com.allevan.core.conditions;

import app.di.binding.BindingParams;
import app.conditions.ConditionResolver;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import geofence.GeofenceLogger;
import app.conditions.parser.ConditionParser;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

public final class ConditionResolverBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj1) {
        BindingResolver scope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj1;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        ConditionResolverFactory factory = ConditionResolverFactory.INSTANCE;
        Object[] parserParameters = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        // The lookups run one after another, so if resolving the parser throws, the resolver and
        // logger are never requested.
        Object parser = DateParser.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(ConditionParser.class), noQualifier, new BindingParams(Arrays.copyOf(parserParameters, 0))));
        Object[] resolverParameters = new Object[0];
        // The resolver is fetched through its own provider binding, so each evaluator built here
        // receives whatever instance that provider returns on this call.
        Object resolver = DateParser.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(ConditionResolver.class), noQualifier, new BindingParams(Arrays.copyOf(resolverParameters, 0))));
        Object[] loggingParameters = new Object[0];
        // The order of the factory's arguments is fixed as parser, resolver, logger; swapping them
        // fails at the factory's casts.
        return factory.invoke(parser, resolver, DateParser.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(GeofenceLogger.class), noQualifier, new BindingParams(Arrays.copyOf(loggingParameters, 0)))));
    }
}
