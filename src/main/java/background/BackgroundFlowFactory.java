/*
 * Produces flows for the TimedFlowSource contract. Each createFlow call asks the provider for its
 * current source and wraps it in a TimedFlow with the caller's long. It then hands that flow, with
 * the stored background coroutine context, to V_2.t.
 */
package background;

import M6.V_2;

import app.source.SourceProvider;

import Tc.m_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public final class BackgroundFlowFactory implements TimedFlowSource {
    public final CoroutineContext backgroundContext;
    public final SourceProvider provider;

    public BackgroundFlowFactory(SourceProvider provider, CoroutineContext backgroundContext) {
        m_2.e(backgroundContext, "backgroundContext");
        this.provider = provider;
        this.backgroundContext = backgroundContext;
    }

    @Override
    public final Flow createFlow(long j) {
        return V_2.t(new TimedFlow(this.provider.getSource(), j), this.backgroundContext);
    }
}
