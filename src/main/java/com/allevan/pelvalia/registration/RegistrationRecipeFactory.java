/*
 * Single-argument function reference that builds a RegistrationRecipe from the configuration
 * holder for RecipeBinder.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import sample.registration.RegistrationConfigurationHolder;
import recipe.RegistrationRecipe;

public final class RegistrationRecipeFactory extends FunctionReferenceImpl implements
        Function1 {

    /**
     * Arity 1 must match Function1. The owner, name and descriptor are reflection metadata only.
     */
    public static final RegistrationRecipeFactory INSTANCE = new RegistrationRecipeFactory(
            1,
            RegistrationRecipe.class,
            "<init>",
            "<init>(Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V",
            0
    );

    public RegistrationRecipeFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public RegistrationRecipe invoke(RegistrationConfigurationHolder p0) {
        // A null holder is rejected before the recipe is built.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new RegistrationRecipe(p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Untyped bridge: a non-holder argument throws ClassCastException, while a null one
        // reaches the check above.
        return invoke((RegistrationConfigurationHolder) p0);
    }
}
