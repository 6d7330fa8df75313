package app.onboarding4;

import android.content.Context;

import app.binding.BindingParams;
import app.util.Requirement;

import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder;
import com.allevan.toolkit.di.resolver.Resolver;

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
        return RecipeOverrideProvider.provide((Resolver) p1, (BindingParams) p2);
    }

    /**
     * The binding params are only null-checked. Both dependencies are resolved under the default
     * key with empty params.
     */
    public static Object provide(final Resolver resolver, final BindingParams params) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(params, "it");
        // The resolution order matches the constructor argument order: Context first, then the
        // configuration holder.
        return ContextRecipeConstructorRef.INSTANCE.invoke(Requirement.requireNotNull(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), (Object)Unit.INSTANCE, new BindingParams(new Object[0]))),
                Requirement.requireNotNull(resolver.resolve(Reflection.getOrCreateKotlinClass(OnboardingConfigurationHolder.class), (Object)Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
