/*
 * Wraps the two-argument ContextFileCache constructor as a Kotlin Function2, so a provider can
 * call it with a Context and an OnboardingConfigurationHolder.
 */
package app.onboarding4;

import android.content.Context;

import app.storage.ContextFileCache;
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the ContextFileCache constructor.
public final class ContextRecipeConstructorRef extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 and the signature string describe the constructor this reference points to;
     * RecipeOverrideProvider uses this one shared instance.
     */
    public static final ContextRecipeConstructorRef INSTANCE = new ContextRecipeConstructorRef(2, ContextFileCache.class, "<init>",
            "<init>(Landroid/content/Context;Lcom/allevan/interfacekit/onboarding/recipe/OnboardingConfigurationHolder;)V",
            0);

    public ContextRecipeConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Arguments arrive untyped, so a wrong type fails here with ClassCastException.
        return ContextRecipeConstructorRef.construct(this, (Context) p1, (OnboardingConfigurationHolder) p2);
    }

    public static ContextFileCache construct(final ContextRecipeConstructorRef constructorRef, final Context context, final OnboardingConfigurationHolder holder) {
        // Null arguments throw before construction, reported under the names p0 and p1.
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(holder, "p1");
        return new ContextFileCache(context, holder);
    }
}
