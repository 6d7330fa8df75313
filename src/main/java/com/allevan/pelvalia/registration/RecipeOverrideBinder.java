/*
 * Builds the ContextFileStore served under the "recipeOverride" qualifier from an Android Context
 * and the configuration holder, through RegistrationRecipeContextFactory.
 */
package com.allevan.pelvalia.registration;

import android.content.Context;
import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import sample.registration.ContextFileStore;
import sample.registration.RegistrationConfigurationHolder;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

public final class RecipeOverrideBinder implements
        Function2<BindingResolver, BindingParams, ContextFileStore> {

    @Override
    public ContextFileStore invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // Non-null resolver and params are required; the params are otherwise ignored.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context lookup runs before the holder lookup. Both are unqualified with empty
        // params, and each result is passed through DateParser.unwrap and cast, so a Context bound
        // only under a qualifier would not be found here.
        return RegistrationRecipeContextFactory.INSTANCE.invoke(
                (Context) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationConfigurationHolder) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
