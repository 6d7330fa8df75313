/*
 * Shares one function object that builds a RootViewRecipe from a RootViewConfigurationHolder.
 * RecipeResolver uses this instance for the binding named "recipe".
 */
package app.assembly;

import Tc.l_2;
import Tc.m_2;

import app.rootview.RootViewRecipe;

public final class RecipeFactory extends l_2 implements Sc.l_2 {
    /**
     * Arity 1, the owning class and the constructor's name and descriptor go to the base class.
     */
    public static final RecipeFactory instance = new RecipeFactory(1, RootViewRecipe.class, "<init>", "<init>(Lcom/allevan/interfacekit/rootview/RootViewConfigurationHolder;)V", 0);

    public RecipeFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object f(Object obj) {
        RootViewConfigurationHolder p0 = (RootViewConfigurationHolder) obj;
        m_2.e(p0, "p0");
        return new RootViewRecipe(p0);
    }
}
