/*
 * Shares one two-argument function object that builds a RootViewRecipeOverride.
 * RecipeOverrideResolver supplies the arguments from the binding scope.
 */
package app.assembly;

import Sc.p_2;

import Tc.l_2;
import Tc.m_2;

import android.content.Context;

import app.rootview.RootViewRecipeOverride;

public final class RecipeOverrideFactory extends l_2 implements p_2 {
    /**
     * Arity 2 matches the two constructor parameters named in the descriptor, a Context and a
     * configuration holder.
     */
    public static final RecipeOverrideFactory instance = new RecipeOverrideFactory(2, RootViewRecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/interfacekit/rootview/RootViewConfigurationHolder;)V", 0);

    public RecipeOverrideFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        // Argument order matters: the first value must be the Context and the second the holder,
        // or a cast fails.
        Context p0 = (Context) obj;
        RootViewConfigurationHolder p1 = (RootViewConfigurationHolder) obj2;
        m_2.e(p0, "p0");
        m_2.e(p1, "p1");
        return new RootViewRecipeOverride(p0, p1);
    }
}
