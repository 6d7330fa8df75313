/*
 * Two-argument function reference over the RegistrationConfig constructor, used by
 * RegistrationConfigBinder.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import onboarding.RegistrationConfig;
import sample.registration.RegistrationConfigurationHolder;

public final class RegistrationConfigFactory extends FunctionReferenceImpl implements
        Function2 {

    /**
     * Arity 2 matches Function2 and the typed invoke. The owner, name and descriptor are metadata
     * for Kotlin reflection that invoke never reads.
     */
    public static final RegistrationConfigFactory INSTANCE = new RegistrationConfigFactory(
            2,
            RegistrationConfig.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V",
            0
    );

    public RegistrationConfigFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public RegistrationConfig invoke(LocalStorage p0, RegistrationConfigurationHolder p1) {
        // Storage and holder are each rejected when null, storage first.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new RegistrationConfig(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Raw Function2 bridge; arguments must come in storage, holder order or the casts throw
        // ClassCastException.
        return invoke((LocalStorage) p0, (RegistrationConfigurationHolder) p1);
    }
}
