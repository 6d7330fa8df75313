/*
 * Supplies RegistrationViewModel instances to the resolver. invoke pulls storage, the attendee
 * service and the registration handler from the BindingResolver and hands them to
 * AttendeeRegistrationFactory, which calls the constructor. ViewModelBinder wraps this binder for
 * the ViewModel binding.
 */
package com.allevan.pelvalia.registration;

import app.attendee.AttendeeService;
import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import app.registration.RegistrationHandler;
import app.util.DateParser;
import app.di.resolver.BindingResolver;
import app.onboarding3.RegistrationViewModel;

public final class AttendeeBinder implements
        Function2<BindingResolver, BindingParams, RegistrationViewModel> {

    @Override
    public RegistrationViewModel invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // Both arguments must be non-null, and the names passed here are what the failure message
        // reports. The incoming params are checked but never read, so callers cannot pass
        // constructor arguments through them.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates the three resolve calls left to right, so dependencies are requested in
        // constructor order and a failing resolve stops the later ones. Each lookup uses the
        // unqualified Unit.INSTANCE key, empty params, and a cast after DateParser.unwrap.
        return AttendeeRegistrationFactory.INSTANCE.invoke(
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (AttendeeService) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationHandler) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationHandler.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
