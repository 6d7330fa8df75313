// Stands for kotlinx.coroutines.flow.FlowKt (its buffer with the default overflow) under the name
// the decompiled code gives it.
package app.common;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowBuffers {
    private FlowBuffers() {}

    public static <T> Flow<T> withBuffer(Flow<? extends T> flow, int capacity) {
        return FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
    }
}
