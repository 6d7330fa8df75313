/*
 * Wraps the LinksOverride constructor as a two-argument function. invoke casts its arguments to a
 * Context and a LinksConfigurationHolder, rejects nulls and returns a new LinksOverride;
 * LinksOverrideProvider calls the shared instance.
 */
package app.links.di;

import linksrecipe.LinksOverride;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function2;

import android.content.Context;

/**
 * Reference to the {@link LinksOverride} constructor.
 */
public final class LinksOverrideFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 matches Function2, and the descriptor gives the parameter order: Context first, then
     * the holder.
     */
    public static final LinksOverrideFactory instance = new LinksOverrideFactory(2, LinksOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/interfacekit/links/LinksConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A wrong argument type fails with ClassCastException before the null checks run.
        Context p0copy = (Context) p0;
        LinksConfigurationHolder p1copy = (LinksConfigurationHolder) p1;
        Intrinsics.checkNotNullParameter(p0copy, "p0");
        Intrinsics.checkNotNullParameter(p1copy, "p1");
        return new LinksOverride(p0copy, p1copy);
    }

    public LinksOverrideFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
