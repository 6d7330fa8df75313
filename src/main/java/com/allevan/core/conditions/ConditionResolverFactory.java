/*
 * Adapts the DefaultConditionSetEvaluator constructor to a three-argument function. invoke casts
 * its arguments by position to ConditionParser, ConditionResolver and GeofenceLogger, null-checks
 * each and returns a new evaluator. ConditionResolverBinding supplies the arguments in this same
 * order.
 */
package com.allevan.core.conditions;

import app.conditions.ConditionResolver;
import app.conditions.DefaultConditionSetEvaluator;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import geofence.GeofenceLogger;
import app.conditions.parser.ConditionParser;

public final class ConditionResolverFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity of 3 matches the three positional arguments that invoke accepts.
     */
    public static final ConditionResolverFactory INSTANCE = new ConditionResolverFactory(3, DefaultConditionSetEvaluator.class, "<init>", "<init>(Lcom/allevan/core/conditions/parser/PredicateParser;Lcom/allevan/core/conditions/conditionchecker/ConditionResolver;Lcom/allevan/toolkit/logging/Logging;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        // An argument of the wrong type throws ClassCastException at its cast, before any null
        // check or construction.
        ConditionParser p0 = (ConditionParser) obj;
        ConditionResolver p1 = (ConditionResolver) obj1;
        GeofenceLogger p2 = (GeofenceLogger) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        // Each call constructs a separate evaluator around the three given collaborators.
        return new DefaultConditionSetEvaluator(p0, p1, p2);
    }

    public ConditionResolverFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
