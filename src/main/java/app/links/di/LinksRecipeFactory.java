/*
 * Wraps the LinksRecipe constructor as a one-argument function that takes a
 * LinksConfigurationHolder. invoke casts the argument, rejects null and returns a new LinksRecipe.
 */
package app.links.di;

import linksrecipe.LinksRecipe;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Reference to the {@link LinksRecipe} constructor.
 */
public final class LinksRecipeFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the descriptor match the single holder parameter.
     */
    public static final LinksRecipeFactory instance = new LinksRecipeFactory(1, LinksRecipe.class, "<init>", "<init>(Lcom/allevan/interfacekit/links/LinksConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        LinksConfigurationHolder p0copy = (LinksConfigurationHolder) p0;
        Intrinsics.checkNotNullParameter(p0copy, "p0");
        return new LinksRecipe(p0copy);
    }

    public LinksRecipeFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
