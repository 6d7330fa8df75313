/*
 * A no-argument constructor reference to InterestsFeature whose invoke builds a fresh instance
 * every time.
 */
package com.allevan.interfacekit.interests;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FeatureFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * Fixed at 0 by the static initializer and never changed afterwards.
     */
    public static final int featureIndex;

    static {
        featureIndex = 0;
        new FeatureFactory(0, InterestsFeature.class, "<init>", "<init>()V", 0);
    }

    public FeatureFactory( int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new InterestsFeature();
    }
}
