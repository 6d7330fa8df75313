/*
 * Serves the module's unqualified RegistrationProcessor binding, so the RemoteStateRepository
 * built here is what RegistrationBinder receives as its processor.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import plugins.RemoteStateRepository;
import app.remotestate.RemoteStateStore;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

/**
 * Builds a RemoteStateRepository from LocalStorage and RemoteStateStore. Both are resolved
 * unqualified with empty params. The incoming params are null-checked but otherwise ignored.
 */
public final class RemoteStateBinder implements
        Function2<BindingResolver, BindingParams, RemoteStateRepository> {

    @Override
    public RemoteStateRepository invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // A null resolver or params object fails before any lookup is made.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Storage is resolved before the remote state store because Java evaluates arguments left
        // to right. Each value passes through DateParser.unwrap and a cast, and construction is
        // left to RemoteStateFactory.
        return RemoteStateFactory.INSTANCE.invoke(
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RemoteStateStore) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RemoteStateStore.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
