// Stands for kotlinx.coroutines.channels.ChannelKt (its Channel builder with defaults) under its
// obfuscated name in the decompiled code.
package qe;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class j_2 {
    private j_2() {}

    /** Channel; mask bit 1 marks the capacity left at its default (rendezvous). */
    public static <E> Channel<E> a(int capacity, int defaults, Object unused) {
        return ChannelKt.Channel((defaults & 1) != 0 ? Channel.RENDEZVOUS : capacity, BufferOverflow.SUSPEND, null);
    }
}
