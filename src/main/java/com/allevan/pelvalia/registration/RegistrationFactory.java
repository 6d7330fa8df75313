/*
 * Wraps the seven-argument RegistrationResetter constructor as a Kotlin function reference with a
 * typed invoke and an untyped Function7 bridge. The parameter order is storage, root layout
 * factory, preparer, processor, logout action, content source and remote state store, and both
 * invoke methods keep that order.
 */
package com.allevan.pelvalia.registration;

import app.files.ContentSource;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import app.common.ProjectUrlResolver;
import app.registration.RegistrationResetter;
import plugins.CustomLogoutAction;
import plugins.RegistrationPreparer;
import plugins.RegistrationProcessor;
import app.remotestate.RemoteStateStore;
import app.assembly.RootLayoutFactory;

public final class RegistrationFactory extends FunctionReferenceImpl implements
        Function7 {

    /**
     * Arity 7 must equal the parameter count of invoke. The owner, name and JVM descriptor are
     * reflection-only metadata.
     */
    public static final RegistrationFactory INSTANCE = new RegistrationFactory(
            7,
            RegistrationResetter.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/interfacekit/rootview/RootLayoutFactory;Lcom/allevan/pelvalia/registration/plugins/RegistrationPreparer;Lcom/allevan/pelvalia/registration/plugins/RegistrationProcessor;Lcom/allevan/pelvalia/registration/plugins/CustomLogoutAction;Lcom/allevan/core/content/manager/ContentSource;Lcom/allevan/core/remotestate/RemoteStateStore;)V",
            0
    );

    public RegistrationFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public RegistrationResetter invoke(LocalStorage p0, RootLayoutFactory p1,
            RegistrationPreparer p2, RegistrationProcessor p3, CustomLogoutAction p4, ContentSource p5,
            RemoteStateStore p6) {
        // Checks run from p0 to p6, so with several nulls the earliest parameter is the one
        // reported. Construction happens only when all seven are present.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(p4, "p4");
        Intrinsics.checkNotNullParameter(p5, "p5");
        Intrinsics.checkNotNullParameter(p6, "p6");
        return new RegistrationResetter((ProjectUrlResolver) p0, p1, p2, p3, p4, p5, p6);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // Each Object is cast to its declared type in order, so a misordered or wrongly typed
        // argument throws ClassCastException before any null check.
        return invoke((LocalStorage) p0, (RootLayoutFactory) p1, (RegistrationPreparer) p2, (RegistrationProcessor) p3, (CustomLogoutAction) p4, (ContentSource) p5, (RemoteStateStore) p6);
    }
}
