// Stands for kotlinx.serialization.json.JsonElementKt under its obfuscated name in the decompiled code.
package Ee;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class h_2 {
    /** The descriptor that marks unquoted literals. */
    public static final SerialDescriptor a = JsonElementKt.getJsonUnquotedLiteralDescriptor();

    private h_2() {}

    public static JsonPrimitive c(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive a(Boolean value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive b(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static boolean e(JsonPrimitive value) {
        return JsonElementKt.getBoolean(value);
    }

    public static JsonPrimitive j(JsonElement value) {
        return JsonElementKt.getJsonPrimitive(value);
    }

    public static JsonObject i(JsonElement value) {
        return JsonElementKt.getJsonObject(value);
    }
}
