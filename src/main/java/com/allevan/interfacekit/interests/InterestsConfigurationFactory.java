/*
 * A one-argument constructor reference that turns an InterestsConfigurationHolder into an
 * InterestsRecipe; ConfigurationBinding reaches it through the shared instance.
 */
package com.allevan.interfacekit.interests;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder;
import com.allevan.interfacekit.interests.recipe.InterestsRecipe;

public final class InterestsConfigurationFactory extends FunctionReferenceImpl implements Function1 {
    public static final InterestsConfigurationFactory instance = new InterestsConfigurationFactory(1, InterestsRecipe.class, "<init>", "<init>(Lcom/allevan/interfacekit/interests/recipe/InterestsConfigurationHolder;)V", 0);

    public InterestsConfigurationFactory( int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke( Object argument) {
        InterestsConfigurationHolder holder = (InterestsConfigurationHolder)argument;
        Intrinsics.checkNotNullParameter(holder, "p0");
        return new InterestsRecipe(holder);
    }
}
