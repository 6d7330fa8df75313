package com.allevan.pelvalia.registration;

import attendee.AttendeeService;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import manager.ThuziRegistrationManager;
import app.onboarding3.RegistrationViewModel;

/**
 * Constructor reference for RegistrationViewModel. Arity 3 matches Function3, and invoke passes
 * storage, attendee service and manager in that order, matching the type arguments.
 */
public final class AttendeeRegistrationFactory extends FunctionReferenceImpl implements
        Function3<LocalStorage, AttendeeService, ThuziRegistrationManager, RegistrationViewModel> {

    public static final AttendeeRegistrationFactory INSTANCE = new AttendeeRegistrationFactory(
            3,
            RegistrationViewModel.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;Lcom/allevan/pelvalia/registration/manager/ThuziRegistrationManager;)V",
            0
    );

    public AttendeeRegistrationFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public RegistrationViewModel invoke(LocalStorage p0, AttendeeService p1,
            ThuziRegistrationManager p2) {
        // All three are null-checked before the view model is built. Each call returns a new
        // instance.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new RegistrationViewModel(p0, p1, p2);
    }
}
