/*
 * Function reference to the two-argument ConfigurableFileStore constructor. invoke casts the
 * Android Context and the LocationConfigurationHolder, checks each for null, and returns a new
 * store built from both. LocationRecipeOverrideResolver supplies the arguments.
 */
package com.allevan.core.location;

import android.content.Context;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import functions.Function2;

import locationconfig.LocationConfigurationHolder;

import app.storage3.ConfigurableFileStore;

public final class LocationRecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 matches the Context and holder parameters, in that order.
     */
    public static final LocationRecipeOverrideFactory instance = new LocationRecipeOverrideFactory(2, ConfigurableFileStore.class, "<init>",
            "<init>(Landroid/content/Context;Lcom/allevan/core/location/LocationConfigurationHolder;)V", 0);

    public LocationRecipeOverrideFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Argument order matters: the first must be the Context and the second the holder, or a
        // cast fails.
        Context context = (Context) p0;
        LocationConfigurationHolder holder = (LocationConfigurationHolder) p1;
        // Checked one at a time, so a null Context is reported before the holder is looked at.
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(holder, "p1");
        return new ConfigurableFileStore(context, holder);
    }
}
