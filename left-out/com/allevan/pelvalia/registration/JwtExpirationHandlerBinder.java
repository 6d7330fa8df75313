package com.allevan.pelvalia.registration;

import bindings.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import logout.JwtExpirationChecker;
import logout.JwtExpirationHandler;
import resolution.Resolutions;
import scope.BindingScope;

/**
 * Builds a JwtExpirationHandler around a JwtExpirationChecker resolved unqualified. Incoming
 * params are only null-checked, never forwarded.
 */
public final class JwtExpirationHandlerBinder implements
        Function2<BindingScope, BindingParams, JwtExpirationHandler> {

    @Override
    public JwtExpirationHandler invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // The checker is resolved on each invoke. Under the SINGLETON handler binding, that is
        // only once per handler.
        return JwtExpirationHandlerFactory.INSTANCE.invoke(
                (JwtExpirationChecker) Resolutions.unwrap($this$unsafeFactory.resolve(
                        Reflection.getOrCreateKotlinClass(JwtExpirationChecker.class),
                        Unit.INSTANCE,
                        new BindingParams(new Object[0])
                ))
        );
    }
}
