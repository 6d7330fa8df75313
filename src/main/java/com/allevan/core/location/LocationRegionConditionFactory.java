/*
 * Function reference to the LocationRegionCondition constructor that takes a LocalStorage; invoke
 * casts and null-checks the storage and returns a new condition.
 */
package com.allevan.core.location;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import localstorage.LocalStorage;

import kotlin.jvm.functions.Function1;

public final class LocationRegionConditionFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance used by LocationRegionConditionResolver; arity 1 matches the single
     * argument.
     */
    public static final LocationRegionConditionFactory instance = new LocationRegionConditionFactory(1, LocationRegionCondition.class, "<init>",
            "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);

    public LocationRegionConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LocalStorage localStorage = (LocalStorage) p0;
        // A null storage throws here; a wrong type already failed in the cast.
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        return new LocationRegionCondition(localStorage);
    }
}
