package app.inbox;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

/**
 * Feature binding body. Every call builds a new InboxFeature directly.
 */
public final class InboxLambdaFactory implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        app.di.resolver.BindingResolver scope = (app.di.resolver.BindingResolver) receiver;
        app.di.binding.BindingParams it = (app.di.binding.BindingParams) parameters;
        m_2.e(scope, "<this>");
        m_2.e(it, "it");
        // This read only initializes InboxFeatureFactory.
        int inboxFeatureFactory = InboxFeatureFactory.INDEX;
        return new InboxFeature();
    }
}
