/*
 * Function reference to the no-argument IPLocationConfigurationHolder constructor; invoke returns
 * a new holder on each call.
 */
package com.allevan.core.services.iplocation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import iplocationcore.IPLocationConfigurationHolder;

public final class IPLocationConfigurationHolderFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * Always 0; reading it from another class makes this class's static initializer run first.
     */
    public static final int instance;

    static {
        instance = 0;
        new IPLocationConfigurationHolderFactory(0, IPLocationConfigurationHolder.class, "<init>", "<init>()V", 0);
    }

    /**
     * Hands arity, owner class, member name, JVM signature and flags to the reference base.
     */
    public IPLocationConfigurationHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new IPLocationConfigurationHolder();
    }
}
