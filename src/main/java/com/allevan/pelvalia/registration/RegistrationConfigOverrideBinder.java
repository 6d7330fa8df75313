/*
 * Produces a RegistrationConfig for the module's LayoutProvider binding keyed by the onboarding
 * page key, building it from storage and the configuration holder through RegistrationFlowFactory.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import onboarding.RegistrationConfig;
import sample.registration.RegistrationConfigurationHolder;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

public final class RegistrationConfigOverrideBinder implements
        Function2<BindingResolver, BindingParams, RegistrationConfig> {

    @Override
    public RegistrationConfig invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // Both arguments must be non-null, and the params are never read.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Dependencies are fetched in storage then holder order, unqualified with empty params,
        // and cast after DateParser.unwrap.
        return RegistrationFlowFactory.INSTANCE.invoke(
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationConfigurationHolder) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
