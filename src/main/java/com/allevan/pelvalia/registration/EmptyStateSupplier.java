/*
 * Zero-argument function reference over the EmptyState constructor, called by EmptyStateBinder.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import plugins.EmptyState;

public final class EmptyStateSupplier extends FunctionReferenceImpl implements
        Function0 {

    /**
     * Arity 0 and the "<init>()V" signature describe a no-argument constructor; invoke ignores
     * this metadata.
     */
    public static final EmptyStateSupplier INSTANCE = new EmptyStateSupplier(
            0,
            EmptyState.class,
            "<init>",
            "<init>()V",
            0
    );

    public EmptyStateSupplier(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public EmptyState invoke() {
        // Returns a new object on every call; no instance is cached.
        return new EmptyState();
    }

}
