/*
 * Builds the ContextFileCache bound under "recipeOverride" by resolving a Context and an
 * OnboardingConfigurationHolder from the container and passing both to the ContextFileCache
 * constructor reference.
 */
package app.onboarding4;

import android.content.Context;

import app.di.binding.BindingParams;
import app.util.DateParser;

import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder;
import app.di.resolver.BindingResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Provider that provides a `ContextFileCache` built from the resolved context and configuration holder.
 */
public final class RecipeOverrideProvider implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        return RecipeOverrideProvider.provide((BindingResolver) p1, (BindingParams) p2);
    }

    public static Object provide(final BindingResolver resolver, final BindingParams params) {
        // A null resolver or null params throws before anything is resolved.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(params, "it");
        // Java evaluates the arguments left to right, so Context is resolved before the holder.
        // Both lookups use the default Unit key with empty params, and each result passes through
        // DateParser.unwrap before the constructor reference's null checks.
        return ContextRecipeConstructorRef.INSTANCE.invoke(DateParser.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), (Object)Unit.INSTANCE, new BindingParams(new Object[0]))),
                DateParser.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(OnboardingConfigurationHolder.class), (Object)Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
