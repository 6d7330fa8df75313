// Stands for kotlinx.serialization.json.JsonObjectSerializer under its obfuscated name in the decompiled code: its
// descriptor.
package Ee;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class y_2 {
    public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();

    private y_2() {}
}
