package com.allevan.event.performers;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Creates a PerformersListFeature with no arguments.
 */
public final class PerformersListFeatureFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    // Read to make sure this class is initialized.
    public static final int LOADED;

    static {
        LOADED = 0;
        // This instance is discarded; only the class initialization matters.
        new PerformersListFeatureFactory(0, PerformersListFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new PerformersListFeature();
    }

    public PerformersListFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
