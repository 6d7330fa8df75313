/*
 * Supplies the module's unqualified CopyRoutine binding. The PelvaliaCopyRoutine it builds is what
 * CopyRoutineBinder receives when it resolves CopyRoutine.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import app.files.ContentSource;
import copyroutine.PelvaliaCopyRoutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import app.util.DateParser;
import app.di.resolver.BindingResolver;
import pelvalia.api.PelvaliaApi;

/**
 * Builds a PelvaliaCopyRoutine from storage, content manager and API client. Each is resolved
 * unqualified with empty params, and incoming params are ignored.
 */
public final class PelvaliaServiceBinder implements
        Function2<BindingResolver, BindingParams, PelvaliaCopyRoutine> {

    @Override
    public PelvaliaCopyRoutine invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // A null resolver or params object fails here before any lookup is made.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right as storage, content source, then API client. Each result goes
        // through DateParser.unwrap and a cast, so a binding of the wrong type surfaces as
        // ClassCastException and skips the remaining lookups.
        return PelvaliaServiceFactory.INSTANCE.invoke(
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (ContentSource) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (PelvaliaApi) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
