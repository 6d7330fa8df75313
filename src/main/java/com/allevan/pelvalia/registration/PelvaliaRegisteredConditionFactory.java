/*
 * Turns a LocalStorage into a PelvaliaRegisteredCondition; RegisteredConditionBinder calls the
 * typed invoke after resolving storage.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import app.common.ProjectUrlResolver;

/**
 * Constructor reference for PelvaliaRegisteredCondition over LocalStorage. Arity 1 matches Function1,
 * and the metadata strings serve reflection only.
 */
public final class PelvaliaRegisteredConditionFactory extends FunctionReferenceImpl implements
        Function1 {

    /**
     * Stateless shared instance used by RegisteredConditionBinder; the class keeps no other state.
     */
    public static final PelvaliaRegisteredConditionFactory INSTANCE = new PelvaliaRegisteredConditionFactory(
            1,
            PelvaliaRegisteredCondition.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V",
            0
    );

    public PelvaliaRegisteredConditionFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public PelvaliaRegisteredCondition invoke(LocalStorage p0) {
        // A null storage is rejected before the constructor runs.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new PelvaliaRegisteredCondition((ProjectUrlResolver) p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Raw Function1 bridge that casts to LocalStorage and delegates, so a null argument still
        // hits the check above.
        return invoke((LocalStorage) p0);
    }
}
