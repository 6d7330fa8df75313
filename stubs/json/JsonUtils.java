// Stands for kotlinx.serialization.json's default instance and element helpers (JsonElementKt)
// under the name and members the decompiled code gives them.
package json;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonUtils {
    public static final Json json = Json.Default;

    private JsonUtils() {}

    public static JsonObject asJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive parsePrimitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
