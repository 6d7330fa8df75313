/*
 * Wraps the no-argument MyActivitiesListProvider constructor as a Factory.
 */
package com.allevan.event.activity;

import functions.Factory;

import collect.ConstructorReferenceBase;

public final class MyActivitiesListProviderConstructor extends ConstructorReferenceBase
    implements Factory {
    
    public static final int INDEX;
    
    static {
        INDEX = 0;
        new MyActivitiesListProviderConstructor(0, MyActivitiesListProvider.class, "<init>", "<init>()V", 0);
    }
    
    public MyActivitiesListProviderConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    /**
     * Every call to create returns a new provider; the reference metadata given to the base class
     * plays no part in it.
     */
    @Override
    public final Object create() {
        return new MyActivitiesListProvider();
    }
}
