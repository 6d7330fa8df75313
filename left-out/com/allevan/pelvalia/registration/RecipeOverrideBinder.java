package com.allevan.pelvalia.registration;

import android.content.Context;
import bindings.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import sample.registration.ContextFileStore;
import sample.registration.RegistrationConfigurationHolder;
import resolution.Resolutions;
import scope.BindingScope;

/**
 * Builds a ContextFileStore from the scope's Context and the shared configuration holder. Both are
 * resolved unqualified with empty params, and incoming params are ignored.
 */
public final class RecipeOverrideBinder implements
        Function2<BindingScope, BindingParams, ContextFileStore> {

    @Override
    public ContextFileStore invoke(BindingScope $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is resolved before the holder, so a missing Context fails first.
        return RegistrationRecipeContextFactory.INSTANCE.invoke(
                (Context) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationConfigurationHolder) Resolutions.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
