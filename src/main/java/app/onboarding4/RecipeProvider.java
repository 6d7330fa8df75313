/*
 * Supplies the RecipeCache bound under "recipe" by resolving the default
 * OnboardingConfigurationHolder and passing it to the RecipeCache constructor reference.
 */
package app.onboarding4;

import app.di.binding.BindingParams;
import app.util.DateParser;

import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder;
import app.di.resolver.BindingResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Provider that provides a `RecipeCache` built from the resolved configuration holder.
 */
public final class RecipeProvider implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        return RecipeProvider.provide((BindingResolver) p1, (BindingParams) p2);
    }

    public static Object provide(final BindingResolver resolver, final BindingParams params) {
        // A null resolver or null params throws before resolution.
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup uses the Unit key with empty params, matching the holder's singleton binding;
        // a null unwrapped result makes the constructor reference throw.
        return RecipeConstructorRef.INSTANCE.invoke(DateParser.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(OnboardingConfigurationHolder.class), (Object)Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
