/*
 * A constructor reference to InterestsRecipeOverride that takes an Android Context and an
 * InterestsConfigurationHolder; ViewModelBinding calls its shared instance.
 */
package com.allevan.interfacekit.interests;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder;
import recipe.InterestsRecipeOverride;

public final class ContextConfigurationFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * The arity 2, owner class, name and JVM signature describe the referenced constructor for
     * Kotlin's function-reference metadata. invoke never reads them, so they must be kept in step
     * with that constructor by hand.
     */
    public static final ContextConfigurationFactory instance = new ContextConfigurationFactory(2, InterestsRecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/interfacekit/interests/recipe/InterestsConfigurationHolder;)V", 0);

    public ContextConfigurationFactory( int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke( Object first, Object second) {
        Context context = (Context)first;
        InterestsConfigurationHolder holder = (InterestsConfigurationHolder)second;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(holder, "p1");
        return new InterestsRecipeOverride(context, holder);
    }
}
