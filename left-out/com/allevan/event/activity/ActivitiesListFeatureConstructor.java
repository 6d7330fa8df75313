package com.allevan.event.activity;

import functions.Factory;

import collect.ConstructorReferenceBase;

/**
 * Constructor reference for ActivitiesListFeature's no-argument constructor. Arity 0 matches the
 * "()V" signature, and create() returns a new instance on every call.
 */
public final class ActivitiesListFeatureConstructor extends ConstructorReferenceBase
    implements Factory {
    
    public static final int INDEX;
    
    static {
        INDEX = 0;
        new ActivitiesListFeatureConstructor(0, ActivitiesListFeature.class, "<init>", "<init>()V", 0);
    }
    
    public ActivitiesListFeatureConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object create() {
        return new ActivitiesListFeature();
    }
}
