package background;

import M6.V_2;

import app.source.SourceProvider;

import Tc.m_2;

import oe.z_2;

import re.h_2;

public final class BackgroundFlowFactory implements TimedFlowSource {
    public final z_2 backgroundContext;
    public final SourceProvider provider;

    public BackgroundFlowFactory(SourceProvider provider, z_2 backgroundContext) {
        m_2.e(backgroundContext, "backgroundContext");
        this.provider = provider;
        this.backgroundContext = backgroundContext;
    }

    /**
     * Each call builds a new TimedFlow for j from the provider's current value, paired with
     * backgroundContext.
     */
    @Override
    public final h_2 createFlow(long j) {
        return V_2.t(new TimedFlow(this.provider.get(), j), this.backgroundContext);
    }
}
