package app.injection;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import metrics.provider.FirebaseProvider;

/**
 * Builds FirebaseAnalyticsProvider from the FirebaseProvider held in the scope.
 */
public final class FirebaseBindingResolver implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        app.di.resolver.BindingResolver scope = (app.di.resolver.BindingResolver) receiver;
        app.di.binding.BindingParams it = (app.di.binding.BindingParams) parameters;
        m_2.e(scope, "<this>");
        m_2.e(it, "it");
        FirebaseProviderFactory firebaseProviderFactory = FirebaseProviderFactory.INSTANCE;
        // The FirebaseProvider binding must already be registered, or this lookup has nothing to
        // resolve.
        return firebaseProviderFactory.invoke(app.util.DateParser.unwrap(scope.resolve(H_2.a.b(FirebaseProvider.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0]))));
    }
}
