/*
 * Exposes the RecipeCache constructor, which takes one OnboardingConfigurationHolder, as a Kotlin
 * Function1 for RecipeProvider.
 */
package app.onboarding4;

import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder;
import com.allevan.interfacekit.onboarding.recipe.RecipeCache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the RecipeCache constructor.
public final class RecipeConstructorRef extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; arity 1 matches the one-argument constructor named in the signature.
     */
    public static final RecipeConstructorRef INSTANCE = new RecipeConstructorRef(1, RecipeCache.class, "<init>",
            "<init>(Lcom/allevan/interfacekit/onboarding/recipe/OnboardingConfigurationHolder;)V", 0);

    public RecipeConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to OnboardingConfigurationHolder, and another type throws
        // ClassCastException.
        return RecipeConstructorRef.construct(this, (OnboardingConfigurationHolder) p1);
    }

    public static RecipeCache construct(final RecipeConstructorRef constructorRef, final OnboardingConfigurationHolder holder) {
        // A null holder throws under the name p0 before any RecipeCache is built.
        Intrinsics.checkNotNullParameter(holder, "p0");
        return new RecipeCache(holder);
    }
}
