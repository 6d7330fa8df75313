package app.injection;

import Sc.p_2;

import Tc.m_2;

import metrics.MetricsRegistry;

/**
 * Binding body for MetricsRegistry. It builds the registry directly rather than through
 * InitialDataFactory.
 */
public final class AnalyticsFactory implements p_2 {

    @Override
    public final Object n(Object receiver, Object parameters) {
        ic.c_2 scope = (ic.c_2) receiver;
        gc.a_2 it = (gc.a_2) parameters;
        m_2.e(scope, "<this>");
        m_2.e(it, "it");
        // This read only forces InitialDataFactory's class initialization.
        int initialDataFactory = InitialDataFactory.INDEX;
        return new MetricsRegistry();
    }
}
