package com.allevan.core.conditions;

import bindings.BindingParams;
import conditionchecker.ConditionResolver;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import logging.Logging;
import parser.PredicateParser;
import results.BindingResults;
import scope.BindingScope;

/**
 * Provider for ConditionSetEvaluator. It resolves the parser, resolver and logging from the scope
 * and builds a DefaultConditionSetEvaluator from them.
 */
public final class ConditionResolverBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj1) {
        BindingScope scope = (BindingScope) obj;
        BindingParams it = (BindingParams) obj1;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        ConditionResolverFactory factory = ConditionResolverFactory.INSTANCE;
        Object[] parserParameters = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        // Each lookup is unkeyed and takes an empty parameter list, and the caller's params are
        // not forwarded. The results are passed in constructor order: parser, resolver, logging.
        Object parser = BindingResults.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(PredicateParser.class), noQualifier, new BindingParams(Arrays.copyOf(parserParameters, 0))));
        Object[] resolverParameters = new Object[0];
        Object resolver = BindingResults.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(ConditionResolver.class), noQualifier, new BindingParams(Arrays.copyOf(resolverParameters, 0))));
        Object[] loggingParameters = new Object[0];
        return factory.invoke(parser, resolver, BindingResults.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(Logging.class), noQualifier, new BindingParams(Arrays.copyOf(loggingParameters, 0)))));
    }
}
