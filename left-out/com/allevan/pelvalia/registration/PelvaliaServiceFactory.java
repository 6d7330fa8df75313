package com.allevan.pelvalia.registration;

import content.ContentManager;
import copyroutine.PelvaliaCopyRoutine;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import pelvalia.PelvaliaAPI;

/**
 * Constructor reference for PelvaliaCopyRoutine. Arity 3 must equal the invoke parameter count.
 * Owner, name and signature are Kotlin reflection metadata, and invoke never reads them.
 */
public final class PelvaliaServiceFactory extends FunctionReferenceImpl implements
        Function3<LocalStorage, ContentManager, PelvaliaAPI, PelvaliaCopyRoutine> {

    public static final PelvaliaServiceFactory INSTANCE = new PelvaliaServiceFactory(
            3,
            PelvaliaCopyRoutine.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/ContentManager;Lcom/allevan/pelvalia/PelvaliaAPI;)V",
            0
    );

    public PelvaliaServiceFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public PelvaliaCopyRoutine invoke(LocalStorage p0, ContentManager p1, PelvaliaAPI p2) {
        // Arguments are checked in order, so a null fails with an exception naming p0, p1 or p2
        // before any construction.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new PelvaliaCopyRoutine(p0, p1, p2);
    }
}
