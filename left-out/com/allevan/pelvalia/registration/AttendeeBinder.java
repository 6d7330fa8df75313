package com.allevan.pelvalia.registration;

import attendee.AttendeeService;
import bindings.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import manager.ThuziRegistrationManager;
import resolution.Resolutions;
import scope.BindingScope;
import app.onboarding3.RegistrationViewModel;

/**
 * Builds the RegistrationViewModel from storage, the attendee service and the registration
 * manager. All are resolved unqualified with empty params, and incoming params are ignored.
 */
public final class AttendeeBinder implements
        Function2<BindingScope, BindingParams, RegistrationViewModel> {

    @Override
    public RegistrationViewModel invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution runs left to right. A failure in an earlier lookup skips the later ones and
        // no view model is built.
        return AttendeeRegistrationFactory.INSTANCE.invoke(
                (LocalStorage) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (AttendeeService) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (ThuziRegistrationManager) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(ThuziRegistrationManager.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
