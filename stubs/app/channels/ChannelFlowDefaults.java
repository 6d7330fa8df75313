// Stands for the default context that kotlinx.coroutines' runBlocking takes when given none, under
// the name the decompiled code gives it.
package app.channels;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChannelFlowDefaults {
    public static final CoroutineContext DEFAULT_CONTEXT = EmptyCoroutineContext.INSTANCE;

    private ChannelFlowDefaults() {}
}
