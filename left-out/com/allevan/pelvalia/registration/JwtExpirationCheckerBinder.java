package com.allevan.pelvalia.registration;

import bindings.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import logout.JwtExpirationChecker;
import manager.ThuziRegistrationManager;
import resolution.Resolutions;
import rootview.RootLayoutManager;
import scope.BindingScope;

/**
 * Builds a JwtExpirationChecker from the manager, storage and root layout manager. All three are
 * resolved unqualified with empty params, and incoming params are ignored.
 */
public final class JwtExpirationCheckerBinder implements
        Function2<BindingScope, BindingParams, JwtExpirationChecker> {

    @Override
    public JwtExpirationChecker invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments resolve left to right, so a failing resolve stops the later ones from running
        // and no checker is built.
        return JwtExpirationCheckerFactory.INSTANCE.invoke(
                (ThuziRegistrationManager) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(ThuziRegistrationManager.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (LocalStorage) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RootLayoutManager) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RootLayoutManager.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
