/*
 * Binding lambda that returns a new InboxFeature for any scope and parameter. InboxModule
 * registers it under the inbox feature key.
 */
package app.inbox;

import Sc.p_2;

import Tc.m_2;

public final class InboxLambdaFactory implements p_2 {

    @Override
    public final Object n(Object receiver, Object parameters) {
        ic.c_2 scope = (ic.c_2) receiver;
        gc.a_2 it = (gc.a_2) parameters;
        m_2.e(scope, "<this>");
        m_2.e(it, "it");
        int inboxFeatureFactory = InboxFeatureFactory.INDEX;
        return new InboxFeature();
    }
}
