/*
 * One-argument factory whose f wraps a FirebaseProvider in a new FirebaseAnalyticsProvider. One
 * shared INSTANCE serves all callers.
 */
package app.injection;

import Tc.l_2;
import Tc.m_2;

import metrics.provider.FirebaseAnalyticsProvider;
import metrics.provider.FirebaseProvider;

public final class FirebaseProviderFactory extends l_2 implements Sc.l_2 {
    /**
     * Arity 1 and the constructor signature describe the FirebaseAnalyticsProvider constructor
     * taking a FirebaseProvider, which is what f calls.
     */
    public static final FirebaseProviderFactory INSTANCE = new FirebaseProviderFactory(1, FirebaseAnalyticsProvider.class, "<init>", "<init>(Lcom/allevan/core/metrics/provider/FirebaseProvider;)V", 0);

    public FirebaseProviderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object firebaseProvider) {
        // An argument that is not a FirebaseProvider fails at the cast with ClassCastException.
        m_2.e(firebaseProvider, "p0");
        return new FirebaseAnalyticsProvider((FirebaseProvider) firebaseProvider);
    }
}
