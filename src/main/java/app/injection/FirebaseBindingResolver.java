/*
 * Builds a FirebaseAnalyticsProvider by resolving FirebaseProvider from the binding scope and
 * passing it to FirebaseProviderFactory.INSTANCE.f. It depends on the FirebaseProvider binding
 * that AppModule registers alongside it.
 */
package app.injection;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import metrics.provider.FirebaseProvider;

public final class FirebaseBindingResolver implements p_2 {

    @Override
    public final Object n(Object receiver, Object parameters) {
        ic.c_2 scope = (ic.c_2) receiver;
        gc.a_2 it = (gc.a_2) parameters;
        m_2.e(scope, "<this>");
        m_2.e(it, "it");
        FirebaseProviderFactory firebaseProviderFactory = FirebaseProviderFactory.INSTANCE;
        return firebaseProviderFactory.f(E0.m_2.h((Object) scope.c(H_2.a.b(FirebaseProvider.class), D_2.a, new gc.a_2(new Object[0]))));
    }
}
