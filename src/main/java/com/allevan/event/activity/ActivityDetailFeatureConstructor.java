/*
 * Wraps the no-argument ActivityDetailFeature constructor as a Function0 reference.
 */
package com.allevan.event.activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityDetailFeatureConstructor extends FunctionReferenceImpl
    implements Function0 {
    
    public static final int INDEX;
    
    static {
        INDEX = 0;
        new ActivityDetailFeatureConstructor(0, ActivityDetailFeature.class, "<init>", "<init>()V", 0);
    }
    
    public ActivityDetailFeatureConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    /**
     * Each call returns a new ActivityDetailFeature; the arity, owner, name and signature handed
     * to the base class play no part in what is built.
     */
    @Override
    public final Object invoke() {
        return new ActivityDetailFeature();
    }
}
