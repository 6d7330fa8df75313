/*
 * Function reference over the ContextFileStore constructor, taking an Android Context and the
 * configuration holder; RecipeOverrideBinder calls it.
 */
package com.allevan.pelvalia.registration;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import sample.registration.ContextFileStore;
import sample.registration.RegistrationConfigurationHolder;

public final class RegistrationRecipeContextFactory extends FunctionReferenceImpl implements
        Function2 {

    /**
     * Arity 2 matches Function2. The rest identifies the constructor for Kotlin reflection and is
     * not used by invoke.
     */
    public static final RegistrationRecipeContextFactory INSTANCE = new RegistrationRecipeContextFactory(
            2,
            ContextFileStore.class,
            "<init>",
            "<init>(Landroid/content/Context;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V",
            0
    );

    public RegistrationRecipeContextFactory(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public ContextFileStore invoke(Context p0, RegistrationConfigurationHolder p1) {
        // Context is checked before the holder, and either null stops construction.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new ContextFileStore(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Bridge for raw Function2 calls; the Context must come first or the cast throws
        // ClassCastException.
        return invoke((Context) p0, (RegistrationConfigurationHolder) p1);
    }
}
