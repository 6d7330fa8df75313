// Stands for kotlinx.serialization.json.JsonPrimitiveSerializer under its obfuscated name in the decompiled code: its
// descriptor.
package Ee;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class z_2 {
    public static final SerialDescriptor b = JsonPrimitiveSerializer.INSTANCE.getDescriptor();

    private z_2() {}
}
