/*
 * Three-argument function reference over the JwtExpirationChecker constructor, taking handler,
 * storage and root layout factory in that order.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import logout.JwtExpirationChecker;
import app.registration.RegistrationHandler;
import app.assembly.RootLayoutFactory;

public final class JwtExpirationCheckerFactory extends FunctionReferenceImpl implements
        Function3 {

    /**
     * Arity 3 matches Function3. The owner, "<init>" and the JVM descriptor are reflection
     * metadata and play no part in invoke.
     */
    public static final JwtExpirationCheckerFactory INSTANCE = new JwtExpirationCheckerFactory(
            3,
            JwtExpirationChecker.class,
            "<init>",
            "<init>(Lcom/allevan/pelvalia/registration/manager/RegistrationHandler;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/interfacekit/rootview/RootLayoutFactory;)V",
            0
    );

    public JwtExpirationCheckerFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public JwtExpirationChecker invoke(RegistrationHandler p0, LocalStorage p1,
            RootLayoutFactory p2) {
        // Null checks run in parameter order, so the first null argument is the one reported.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new JwtExpirationChecker(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Untyped entry point for raw Function3 calls. The casts throw ClassCastException when
        // arguments arrive in another order or of another type.
        return invoke((RegistrationHandler) p0, (LocalStorage) p1, (RootLayoutFactory) p2);
    }
}
