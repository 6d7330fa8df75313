/*
 * Builds one Flow per call. It wraps the provider's source and the given long in a TimedTaskFlow,
 * then passes that to FlowUtils.build with the coroutine context stored at construction.
 */
package app.tasks;

import app.common.FlowUtils;
import app.source.SourceProvider;

import Tc.m_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public final class TimedTaskFactory implements DelayedTaskFactory {
    public final CoroutineContext context;
    public final SourceProvider source;

    public TimedTaskFactory(SourceProvider sourceProvider, CoroutineContext coroutineContext) {
        m_2.e(coroutineContext, "backgroundContext");
        this.source = sourceProvider;
        this.context = coroutineContext;
    }

    @Override
    public final Flow create(long j) {
        // getSource runs again on each create, so each Flow gets the source the provider returns
        // at that moment.
        TimedTaskFlow timedTaskFlow = new TimedTaskFlow(this.source.getSource(), j);
        CoroutineContext coroutineContext = this.context;
        return FlowUtils.build(timedTaskFlow, coroutineContext);
    }
}
