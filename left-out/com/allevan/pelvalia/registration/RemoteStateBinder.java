package com.allevan.pelvalia.registration;

import bindings.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import plugins.RemoteStateRepository;
import remotestate.RemoteStateDispatcher;
import resolution.Resolutions;
import scope.BindingScope;

/**
 * Builds a RemoteStateRepository from LocalStorage and RemoteStateDispatcher. Both are resolved
 * unqualified with empty params. The incoming params are null-checked but otherwise ignored.
 */
public final class RemoteStateBinder implements
        Function2<BindingScope, BindingParams, RemoteStateRepository> {

    @Override
    public RemoteStateRepository invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution runs on every call and the factory always constructs, so each invoke yields a
        // new repository.
        return RemoteStateFactory.INSTANCE.invoke(
                (LocalStorage) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RemoteStateDispatcher) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
