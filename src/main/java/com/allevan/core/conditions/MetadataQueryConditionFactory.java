/*
 * Wraps the MetadataQueryCondition constructor as a zero-argument function reference. invoke takes
 * no input and returns a new MetadataQueryCondition each time.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MetadataQueryConditionFactory extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new MetadataQueryConditionFactory(0, MetadataQueryCondition.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new MetadataQueryCondition();
    }

    /**
     * The arity, owning class, name, signature and flags go straight to FunctionReferenceImpl;
     * invoke does not read them.
     */
    public MetadataQueryConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
