// Stands for kotlinx.serialization.json.JsonElementSerializersKt under its obfuscated name in the
// decompiled code: the checks that an encoder or decoder is a JSON one.
package C;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;

public final class g_2 {
    private g_2() {}

    public static void e(Encoder encoder) {
        JsonElementSerializersKt.asJsonEncoder(encoder);
    }

    public static void f(Decoder decoder) {
        JsonElementSerializersKt.asJsonDecoder(decoder);
    }
}
