/*
 * Two-argument function reference that builds a RegistrationConfig from storage and the
 * configuration holder; RegistrationConfigOverrideBinder is its caller.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import onboarding.RegistrationConfig;
import sample.registration.RegistrationConfigurationHolder;

public final class RegistrationFlowFactory extends FunctionReferenceImpl implements
        Function2 {

    /**
     * Arity 2 and the descriptor describe the same constructor that RegistrationConfigFactory
     * targets. None of this metadata is consulted by invoke.
     */
    public static final RegistrationFlowFactory INSTANCE = new RegistrationFlowFactory(
            2,
            RegistrationConfig.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V",
            0
    );

    public RegistrationFlowFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public RegistrationConfig invoke(LocalStorage p0, RegistrationConfigurationHolder p1) {
        // A null storage or holder stops construction, with storage checked first.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new RegistrationConfig(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Untyped Function2 entry point that casts in storage, holder order.
        return invoke((LocalStorage) p0, (RegistrationConfigurationHolder) p1);
    }
}
