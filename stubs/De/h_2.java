// Stands for kotlinx.serialization.internal.BooleanSerializer under its obfuscated name in the
// decompiled code: its instance.
package De;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

public final class h_2 {
    public static final KSerializer a = BooleanSerializer.INSTANCE;

    private h_2() {}
}
