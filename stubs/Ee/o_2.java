// Stands for kotlinx.serialization.json.JsonElementSerializer under its obfuscated name in the
// decompiled code: its instance.
package Ee;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class o_2 {
    public static final KSerializer a = JsonElementSerializer.INSTANCE;

    private o_2() {}
}
