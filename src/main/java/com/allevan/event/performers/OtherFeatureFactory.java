/*
 * Builds OtherFeature instances through a. Its static LOADED field gives callers a cheap read that
 * triggers class initialization.
 */
package com.allevan.event.performers;

import Tc.l_2;

public final class OtherFeatureFactory extends l_2 implements Sc.a_2 {
    // Read to make sure this class is initialized.
    public static final int LOADED;

    static {
        LOADED = 0;
        // Runs once during class initialization, and the constructed factory is then discarded.
        new OtherFeatureFactory(0, OtherFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object a() {
        return new OtherFeature();
    }

    public OtherFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
