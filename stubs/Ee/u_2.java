// Stands for kotlinx.serialization.json.JsonArraySerializer under its obfuscated name in the decompiled code: its
// descriptor.
package Ee;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;

public final class u_2 {
    public static final SerialDescriptor b = JsonArraySerializer.INSTANCE.getDescriptor();

    private u_2() {}
}
