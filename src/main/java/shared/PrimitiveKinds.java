package shared;

import app.json.JsonElementUtilsKt;

import kotlinx.serialization.json.JsonPrimitive;

/**
 * The kind of a JSON primitive as JsonElementUtilsKt.typeCode reads it from its text: an unquoted
 * true or false is a boolean, any other unquoted text but null is a number.
 */
public final class PrimitiveKinds {
    private PrimitiveKinds() {
    }

    public static boolean isNumberLike(JsonPrimitive primitive) {
        return JsonElementUtilsKt.typeCode(primitive) == 2;
    }

    public static boolean isBooleanLike(JsonPrimitive primitive) {
        return JsonElementUtilsKt.typeCode(primitive) == 1;
    }
}
