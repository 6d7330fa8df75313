package com.allevan.pelvalia.registration;

import bindings.BindingParams;
import content.ContentManager;
import copyroutine.PelvaliaCopyRoutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import resolution.Resolutions;
import scope.BindingScope;
import pelvalia.PelvaliaAPI;

/**
 * Builds a PelvaliaCopyRoutine from storage, content manager and API client. Each is resolved
 * unqualified with empty params, and incoming params are ignored.
 */
public final class PelvaliaServiceBinder implements
        Function2<BindingScope, BindingParams, PelvaliaCopyRoutine> {

    @Override
    public PelvaliaCopyRoutine invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in argument order: storage, content manager, then API. A failing resolve
        // stops before construction.
        return PelvaliaServiceFactory.INSTANCE.invoke(
                (LocalStorage) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (ContentManager) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(ContentManager.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (PelvaliaAPI) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(PelvaliaAPI.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
