/*
 * Builds the RegistrationConfig that the module registers with FeatureRegistry under the
 * registration feature key, combining storage and the configuration holder through
 * RegistrationConfigFactory.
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

public final class RegistrationConfigBinder implements
        Function2<BindingResolver, BindingParams, RegistrationConfig> {

    @Override
    public RegistrationConfig invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // The params object must be non-null but is not read.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Storage is resolved before the holder. Both lookups are unqualified with empty params,
        // and the holder comes from the module's SINGLETON binding.
        return RegistrationConfigFactory.INSTANCE.invoke(
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationConfigurationHolder) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
