/*
 * Builds a JwtExpirationChecker for the resolver from the registration handler, storage and root
 * layout factory, delegating construction to JwtExpirationCheckerFactory.
 * JwtExpirationHandlerBinder obtains it through the module's JwtExpirationChecker binding.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import logout.JwtExpirationChecker;
import app.registration.RegistrationHandler;
import app.util.DateParser;
import app.assembly.RootLayoutFactory;
import app.di.resolver.BindingResolver;

public final class JwtExpirationCheckerBinder implements
        Function2<BindingResolver, BindingParams, JwtExpirationChecker> {

    @Override
    public JwtExpirationChecker invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // Non-null arguments are required, though the params object is never read.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // RegistrationHandler resolves to whatever the module's RegistrationBinder produces. The
        // three lookups run left to right, all unqualified with empty params, and each result is
        // passed through DateParser.unwrap and cast.
        return JwtExpirationCheckerFactory.INSTANCE.invoke(
                (RegistrationHandler) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationHandler.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RootLayoutFactory) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RootLayoutFactory.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
