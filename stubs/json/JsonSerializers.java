// Stands for kotlinx.serialization.json.JsonElementSerializer under the name the decompiled code
// gives it: its instance.
package json;

import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonSerializers {
    public static final JsonElementSerializer INSTANCE = JsonElementSerializer.INSTANCE;

    private JsonSerializers() {}
}
