/*
 * Builds a RegistrationRecipe from the registration configuration holder, serving the module's
 * binding qualified "recipe".
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import sample.registration.RegistrationConfigurationHolder;
import recipe.RegistrationRecipe;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

public final class RecipeBinder implements
        Function2<BindingResolver, BindingParams, RegistrationRecipe> {

    @Override
    public RegistrationRecipe invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // The params must be non-null but are not read.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // The holder is looked up unqualified, so it comes from the module's SINGLETON
        // RegistrationConfigurationHolder binding. The result of DateParser.unwrap is cast before
        // RegistrationRecipeFactory constructs the recipe.
        return RegistrationRecipeFactory.INSTANCE.invoke(
                (RegistrationConfigurationHolder) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
