/*
 * Adapts the restricted-area check to a three-argument suspending function. Each invoke builds a
 * fresh copy that carries the same condition and data, stores the IPLocation it received, and runs
 * invokeSuspend at once. invokeSuspend rethrows any failure passed in as the resume value, then
 * returns IPLocationRestrictedAreaCondition.matches for the stored location and the data. Nothing
 * in the body suspends, so the match result comes straight back from invoke.
 */
package com.allevan.core.services.iplocation;

import coroutines.Continuation;

import functions.Function3;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;
import runtime.Unit;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "com.allevan.core.services.iplocation.IPLocationRestrictedAreaCondition$checkWithFlow$2", f = "IPLocationRestrictedAreaCondition.kt", l = {}, m = "invokeSuspend")
public final class IPLocationRestrictedAreaConditionContinuation extends SuspendLambda implements Function3 {
    // Set by invoke on the fresh copy just before invokeSuspend reads it; null on the instance
    // built by the constructor alone.
    public IPLocation location;
    public final IPLocationRestrictedAreaCondition condition;
    public final IPLocationRestrictedAreaCondition.IPLocationRestrictedAreaConditionData data;
    
    public IPLocationRestrictedAreaConditionContinuation(IPLocationRestrictedAreaCondition aThis, IPLocationRestrictedAreaCondition.IPLocationRestrictedAreaConditionData iPLocationRestrictedAreaConditionData, Continuation<? super IPLocationRestrictedAreaConditionContinuation> continuation) {
        // Arity 3 matches the three parameters of invoke, the continuation included.
        super(3, (Continuation) continuation);
        this.condition = aThis;
        this.data = iPLocationRestrictedAreaConditionData;
    }
    
    @Override
    public final Object invoke(Object booleanRef, Object anyRef, Object anyContinuation) {
        IPLocation location = (IPLocation) anyRef;
        // A new instance per call keeps each call's location separate from this instance and from
        // other calls.
        IPLocationRestrictedAreaConditionContinuation continuation = new IPLocationRestrictedAreaConditionContinuation(this.condition, this.data, (Continuation) anyContinuation);
        continuation.location = location;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object aAny) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(aAny);
        IPLocation it = this.location;
        return IPLocationRestrictedAreaCondition.matches(it, this.data);
    }
}
