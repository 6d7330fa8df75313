/*
 * Two-argument function reference over the RemoteStateRepository constructor, called by
 * RemoteStateBinder.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import localstorage.LocalStorage;
import plugins.RemoteStateRepository;
import app.remotestate.RemoteStateStore;

public final class RemoteStateFactory extends FunctionReferenceImpl implements
        Function2 {

    /**
     * Arity 2 matches Function2. The owner class, "<init>" name and descriptor serve reflection
     * and are ignored by invoke.
     */
    public static final RemoteStateFactory INSTANCE = new RemoteStateFactory(
            2,
            RemoteStateRepository.class,
            "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/remotestate/RemoteStateStore;)V",
            0
    );

    public RemoteStateFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public RemoteStateRepository invoke(LocalStorage p0, RemoteStateStore p1) {
        // Storage and store are checked in that order, and either null prevents construction.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new RemoteStateRepository(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Raw Function2 bridge that casts in storage, store order.
        return invoke((LocalStorage) p0, (RemoteStateStore) p1);
    }
}
