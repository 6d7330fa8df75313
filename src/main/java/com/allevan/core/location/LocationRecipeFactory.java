/*
 * Function reference to the LocationRecipe constructor that takes a LocationConfigurationHolder;
 * invoke casts and null-checks the holder and returns a new recipe around it.
 */
package com.allevan.core.location;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

import locationconfig.LocationConfigurationHolder;

import app.storage3.LocationRecipe;

public final class LocationRecipeFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance used by LocationRecipeResolver; arity 1 matches the single constructor
     * argument.
     */
    public static final LocationRecipeFactory instance = new LocationRecipeFactory(1, LocationRecipe.class, "<init>",
            "<init>(Lcom/allevan/core/location/LocationConfigurationHolder;)V", 0);

    public LocationRecipeFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LocationConfigurationHolder holder = (LocationConfigurationHolder) p0;
        // A null holder throws here, before the recipe is built.
        Intrinsics.checkNotNullParameter(holder, "p0");
        return new LocationRecipe(holder);
    }
}
