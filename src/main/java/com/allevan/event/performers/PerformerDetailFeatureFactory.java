/*
 * Builds PerformerDetailFeature instances through a. Its static LOADED field lets callers force
 * this class to initialize.
 */
package com.allevan.event.performers;

import Tc.l_2;

public final class PerformerDetailFeatureFactory extends l_2 implements Sc.a_2 {
    // Read to make sure this class is initialized.
    public static final int LOADED;

    static {
        LOADED = 0;
        // Constructed during class initialization and then discarded.
        new PerformerDetailFeatureFactory(0, PerformerDetailFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object a() {
        return new PerformerDetailFeature();
    }

    public PerformerDetailFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
