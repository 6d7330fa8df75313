/*
 * Wraps the no-argument ActivitiesListFeature constructor as a Function0 reference.
 */
package com.allevan.event.activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivitiesListFeatureConstructor extends FunctionReferenceImpl
    implements Function0 {
    
    public static final int INDEX;
    
    static {
        INDEX = 0;
        new ActivitiesListFeatureConstructor(0, ActivitiesListFeature.class, "<init>", "<init>()V", 0);
    }
    
    public ActivitiesListFeatureConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    /**
     * Each call returns a new ActivitiesListFeature; the arity, owner, name and signature handed
     * to the base class play no part in what is built.
     */
    @Override
    public final Object invoke() {
        return new ActivitiesListFeature();
    }
}
