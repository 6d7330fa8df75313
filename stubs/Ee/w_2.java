// Stands for kotlinx.serialization.json.JsonNullSerializer under its obfuscated name in the decompiled code: its
// descriptor.
package Ee;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNullSerializer;

public final class w_2 {
    public static final SerialDescriptor b = JsonNullSerializer.INSTANCE.getDescriptor();

    private w_2() {}
}
