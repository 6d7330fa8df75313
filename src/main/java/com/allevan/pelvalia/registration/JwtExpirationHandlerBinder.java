/*
 * Resolves the JwtExpirationChecker and wraps it in a JwtExpirationHandler via
 * JwtExpirationHandlerFactory. The module binds this as a SINGLETON, and onBindingsRegistered
 * resolves it to observe the process lifecycle.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import logout.JwtExpirationChecker;
import logout.JwtExpirationHandler;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

public final class JwtExpirationHandlerBinder implements
        Function2<BindingResolver, BindingParams, JwtExpirationHandler> {

    @Override
    public JwtExpirationHandler invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // The incoming params must be non-null but are not forwarded; the checker lookup uses its
        // own empty params.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        return JwtExpirationHandlerFactory.INSTANCE.invoke(
                (JwtExpirationChecker) DateParser.unwrap($this$unsafeFactory.resolve(
                        Reflection.getOrCreateKotlinClass(JwtExpirationChecker.class),
                        Unit.INSTANCE,
                        new BindingParams(new Object[0])
                ))
        );
    }
}
