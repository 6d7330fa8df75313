package com.allevan.pelvalia.registration;

import bindings.BindingParams;
import content.ContentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import app.registration.RegistrationResetter;
import plugins.CustomLogoutAction;
import plugins.RegistrationPreparer;
import plugins.RegistrationProcessor;
import remotestate.RemoteStateDispatcher;
import resolution.Resolutions;
import rootview.RootLayoutManager;
import scope.BindingScope;

/**
 * Resolves seven unqualified dependencies with empty params and constructs the resetter directly.
 * Incoming params are only null-checked.
 */
public final class RegistrationBinder implements
        Function2<BindingScope, BindingParams, RegistrationResetter> {

    @Override
    public RegistrationResetter invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are evaluated left to right in constructor order. The first failing resolve
        // stops the rest, and no resetter is created. Any reorder here must match the constructor.
        return new RegistrationResetter(
                (LocalStorage) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RootLayoutManager) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RootLayoutManager.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationPreparer) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationPreparer.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationProcessor) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationProcessor.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (CustomLogoutAction) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(CustomLogoutAction.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (ContentManager) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(ContentManager.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RemoteStateDispatcher) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
