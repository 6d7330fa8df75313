/*
 * Builds PerformersListFeature instances through a. Reading its static LOADED field forces this
 * factory class to initialize.
 */
package com.allevan.event.performers;

import Tc.l_2;

public final class PerformersListFeatureFactory extends l_2 implements Sc.a_2 {
    // Read to make sure this class is initialized.
    public static final int LOADED;

    static {
        LOADED = 0;
        // Created once during class initialization and discarded immediately.
        new PerformersListFeatureFactory(0, PerformersListFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object a() {
        return new PerformersListFeature();
    }

    public PerformersListFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
