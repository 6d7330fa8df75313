/*
 * No-argument factory whose a() creates a new MetricsRegistry on each call. Its INDEX field,
 * always 0, is read by AnalyticsFactory and AppModule.
 */
package app.injection;

import Tc.l_2;

import metrics.MetricsRegistry;

public final class InitialDataFactory extends l_2 implements Sc.a_2 {

    public static final int INDEX;

    static {
        // Assigning INDEX in the static block, rather than as a constant, means any read of it
        // runs this block.
        INDEX = 0;
        new InitialDataFactory(0, MetricsRegistry.class, "<init>", "<init>()V", 0);
    }

    public InitialDataFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return new MetricsRegistry();
    }
}
