/*
 * Shares one function object that builds a RootViewRecipe from a RootViewConfigurationHolder.
 * ConfigResolver calls its f with the holder taken from the binding scope.
 */
package app.assembly;

import Tc.l_2;
import Tc.m_2;

import app.rootview.RootViewRecipe;

public final class ConfigFactory extends l_2 implements Sc.l_2 {
    /**
     * Passes arity 1, the owning class, and the RootViewRecipe constructor's name and JVM
     * descriptor to the base class.
     */
    public static final ConfigFactory instance = new ConfigFactory(1, RootViewRecipe.class, "<init>", "<init>(Lcom/allevan/interfacekit/rootview/RootViewConfigurationHolder;)V", 0);

    public ConfigFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object f(Object obj) {
        // An argument that is not a holder fails this cast with a ClassCastException.
        RootViewConfigurationHolder p0 = (RootViewConfigurationHolder) obj;
        m_2.e(p0, "p0");
        return new RootViewRecipe(p0);
    }
}
