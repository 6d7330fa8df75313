/*
 * Wraps the RegistrationViewModel constructor as a three-argument Kotlin function reference.
 * AttendeeBinder calls the typed invoke directly, and the Object bridge serves callers that go
 * through the raw Function3 interface.
 */
package com.allevan.pelvalia.registration;

import app.attendee.AttendeeService;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import app.common.ProjectUrlResolver;
import app.registration.RegistrationHandler;
import app.onboarding3.RegistrationViewModel;

public final class AttendeeRegistrationFactory extends FunctionReferenceImpl implements
        Function3 {

    /**
     * Shared stateless instance. Arity 3 has to match the number of invoke parameters, while the
     * owner class, name and JVM signature are reflection metadata that invoke does not consult.
     */
    public static final AttendeeRegistrationFactory INSTANCE = new AttendeeRegistrationFactory(
            3,
            RegistrationViewModel.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;Lcom/allevan/pelvalia/registration/manager/RegistrationHandler;)V",
            0
    );

    public AttendeeRegistrationFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public RegistrationViewModel invoke(LocalStorage p0, AttendeeService p1,
            RegistrationHandler p2) {
        // Each argument is null-checked before construction, so a null reaching the bridge invoke
        // passes its cast and then fails here.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new RegistrationViewModel((ProjectUrlResolver) p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The casts fail with ClassCastException if an argument is not of the expected type. The
        // order is storage, attendee service, handler.
        return invoke((LocalStorage) p0, (AttendeeService) p1, (RegistrationHandler) p2);
    }
}
