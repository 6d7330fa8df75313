// Stands for kotlinx.serialization.json.JsonElementKt (its JsonPrimitive of a string) under the
// name the decompiled code gives it.
package json;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitives {
    private JsonPrimitives() {}

    public static JsonPrimitive of(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
