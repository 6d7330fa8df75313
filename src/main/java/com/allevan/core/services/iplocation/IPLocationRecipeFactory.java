/*
 * Function reference to the IPLocationRecipe constructor that takes an
 * IPLocationConfigurationHolder; invoke casts and null-checks the holder and returns a new recipe
 * around it.
 */
package com.allevan.core.services.iplocation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

import iplocationcore.IPLocationConfigurationHolder;
import app.iplocation.IPLocationRecipe;

public final class IPLocationRecipeFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance used by IPLocationRecipeResolver; arity 1 matches the single constructor
     * argument.
     */
    public static final IPLocationRecipeFactory instance = new IPLocationRecipeFactory(1, IPLocationRecipe.class, "<init>",
            "<init>(Lcom/allevan/core/services/iplocation/IPLocationConfigurationHolder;)V", 0);

    public IPLocationRecipeFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        IPLocationConfigurationHolder holder = (IPLocationConfigurationHolder) p0;
        // A null holder throws here; a value of the wrong type already failed in the cast.
        Intrinsics.checkNotNullParameter(holder, "p0");
        return new IPLocationRecipe(holder);
    }
}
