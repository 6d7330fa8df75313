/*
 * Wraps the PlatformCondition constructor as a zero-argument function reference. invoke takes no
 * input and returns a new PlatformCondition on every call.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlatformConditionFactory extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new PlatformConditionFactory(0, PlatformCondition.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new PlatformCondition();
    }

    /**
     * The function-reference metadata is passed straight to FunctionReferenceImpl; invoke does not
     * depend on it.
     */
    public PlatformConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
