/*
 * Exposes the CopyRoutineHandler constructor as a two-argument function reference used by
 * CopyRoutineBinder.
 */
package com.allevan.pelvalia.registration;

import copyroutine.CopyRoutine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import plugins.CopyRoutineHandler;

public final class CopyRoutineFactory extends FunctionReferenceImpl implements
        Function2 {

    /**
     * Arity 2 matches Function2 and the typed invoke. The remaining constructor arguments describe
     * the target for Kotlin reflection only.
     */
    public static final CopyRoutineFactory INSTANCE = new CopyRoutineFactory(
            2,
            CopyRoutineHandler.class,
            "<init>",
            "<init>(Lcom/allevan/pelvalia/registration/copyroutine/CopyRoutine;Lcom/allevan/core/localstorage/LocalStorage;)V",
            0
    );

    public CopyRoutineFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public CopyRoutineHandler invoke(CopyRoutine p0, LocalStorage p1) {
        // Rejects a null routine or storage before the handler is built.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new CopyRoutineHandler(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Bridge for untyped Function2 calls that casts in routine, storage order and delegates,
        // so nulls still reach the checks above.
        return invoke((CopyRoutine) p0, (LocalStorage) p1);
    }
}
