/*
 * Single-argument function reference that constructs a JwtExpirationHandler around a checker.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import logout.JwtExpirationChecker;
import logout.JwtExpirationHandler;

public final class JwtExpirationHandlerFactory extends FunctionReferenceImpl implements
        Function1 {

    /**
     * Arity 1 has to match Function1 and the one-parameter invoke. The remaining values only
     * describe the constructor for reflection.
     */
    public static final JwtExpirationHandlerFactory INSTANCE = new JwtExpirationHandlerFactory(
            1,
            JwtExpirationHandler.class,
            "<init>",
            "<init>(Lcom/allevan/pelvalia/registration/manager/logout/JwtExpirationChecker;)V",
            0
    );

    public JwtExpirationHandlerFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public JwtExpirationHandler invoke(JwtExpirationChecker p0) {
        // A null checker fails here rather than inside the handler.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new JwtExpirationHandler(p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Cast from the raw Function1 call; a value of another type throws ClassCastException.
        return invoke((JwtExpirationChecker) p0);
    }
}
