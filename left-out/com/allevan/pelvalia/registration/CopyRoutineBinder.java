package com.allevan.pelvalia.registration;

import bindings.BindingParams;
import copyroutine.CopyRoutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import plugins.CopyRoutineHandler;
import resolution.Resolutions;
import scope.BindingScope;

/**
 * Builds a CopyRoutineHandler. The CopyRoutine is resolved under Unit.INSTANCE, which the module
 * binds to PelvaliaServiceBinder, so the handler wraps a PelvaliaCopyRoutine.
 */
public final class CopyRoutineBinder implements
        Function2<BindingScope, BindingParams, CopyRoutineHandler> {

    @Override
    public CopyRoutineHandler invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // CopyRoutine resolves before LocalStorage. Incoming params are never forwarded.
        return CopyRoutineFactory.INSTANCE.invoke(
                (CopyRoutine) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(CopyRoutine.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (LocalStorage) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
