/*
 * Function reference to the no-argument LocationConfigurationHolder constructor; invoke builds a
 * new holder on every call.
 */
package com.allevan.core.location;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import locationconfig.LocationConfigurationHolder;

public final class LocationConfigurationHolderFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * Always 0; reading it from another class makes this class's static initializer run first.
     */
    public static final int instance;

    static {
        instance = 0;
        new LocationConfigurationHolderFactory(0, LocationConfigurationHolder.class, "<init>", "<init>()V", 0);
    }

    /**
     * Hands arity, owner class, member name, JVM signature and flags to the reference base.
     */
    public LocationConfigurationHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new LocationConfigurationHolder();
    }
}
