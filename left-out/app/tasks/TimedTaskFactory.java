package app.tasks;

import app.common.FlowUtils;
import app.source.SourceProvider;

import Tc.m_2;

import oe.z_2;

import re.h_2;

public final class TimedTaskFactory implements DelayedTaskFactory {
    public final z_2 context;
    public final SourceProvider source;

    public TimedTaskFactory(SourceProvider sourceProvider, z_2 coroutineContext) {
        m_2.e(coroutineContext, "backgroundContext");
        this.source = sourceProvider;
        this.context = coroutineContext;
    }

    @Override
    public final h_2 create(long j) {
        // The source is fetched on each call, so every flow sees the provider's current source; j
        // is passed on unchanged.
        TimedTaskFlow timedTaskFlow = new TimedTaskFlow(this.source.getSource(), j);
        z_2 coroutineContext = this.context;
        return FlowUtils.build(timedTaskFlow, coroutineContext);
    }
}
