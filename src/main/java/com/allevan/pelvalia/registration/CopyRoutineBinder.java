/*
 * Adapts CopyRoutineHandler construction to the resolver's two-argument factory signature,
 * fetching a CopyRoutine and LocalStorage and passing them to CopyRoutineFactory. The module
 * registers it as the source of RegistrationPreparer.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import copyroutine.CopyRoutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import plugins.CopyRoutineHandler;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

/**
 * Builds a CopyRoutineHandler. The CopyRoutine is resolved under Unit.INSTANCE, which the module
 * binds to PelvaliaServiceBinder, so the handler wraps a PelvaliaCopyRoutine.
 */
public final class CopyRoutineBinder implements
        Function2<BindingResolver, BindingParams, CopyRoutineHandler> {

    @Override
    public CopyRoutineHandler invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // Only non-null is required of the params; their contents are never read.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // CopyRoutine is resolved before LocalStorage because Java evaluates arguments left to
        // right. Each resolved value goes through DateParser.unwrap and a cast, which throws
        // ClassCastException if the binding produced another type.
        return CopyRoutineFactory.INSTANCE.invoke(
                (CopyRoutine) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(CopyRoutine.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
