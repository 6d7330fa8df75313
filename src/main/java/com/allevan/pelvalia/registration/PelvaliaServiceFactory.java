/*
 * Wraps the PelvaliaCopyRoutine constructor as a Kotlin function reference so
 * PelvaliaServiceBinder can build the routine from three resolved dependencies.
 */
package com.allevan.pelvalia.registration;

import app.files.ContentSource;
import copyroutine.PelvaliaCopyRoutine;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import pelvalia.api.PelvaliaApi;

/**
 * Constructor reference for PelvaliaCopyRoutine. Arity 3 must equal the invoke parameter count.
 * Owner, name and signature are Kotlin reflection metadata, and invoke never reads them.
 */
public final class PelvaliaServiceFactory extends FunctionReferenceImpl implements
        Function3 {

    /**
     * One shared instance; the class holds no per-call state.
     */
    public static final PelvaliaServiceFactory INSTANCE = new PelvaliaServiceFactory(
            3,
            PelvaliaCopyRoutine.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/ContentSource;Lcom/allevan/pelvalia/PelvaliaApi;)V",
            0
    );

    public PelvaliaServiceFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public PelvaliaCopyRoutine invoke(LocalStorage p0, ContentSource p1, PelvaliaApi p2) {
        // Each dependency is null-checked in order before construction, so the first null one is
        // the one reported.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new PelvaliaCopyRoutine(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Bridge for calls through raw Function3. Arguments are cast in storage, content source,
        // API order, and a wrong type throws ClassCastException before any null check.
        return invoke((LocalStorage) p0, (ContentSource) p1, (PelvaliaApi) p2);
    }
}
