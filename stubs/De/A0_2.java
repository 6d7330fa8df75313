// Stands for kotlinx.serialization.internal.StringSerializer under its obfuscated name in the
// decompiled code: its instance.
package De;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class A0_2 {
    public static final KSerializer a = StringSerializer.INSTANCE;

    private A0_2() {}
}
