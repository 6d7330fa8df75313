package app.json;

import kotlinx.serialization.json.JsonElement;

/**
 * The order of the kinds of JSON elements, used where two values of different kinds are ordered:
 * null, boolean, number, string, array, object.
 */
public final class JsonElementOrder {
    private JsonElementOrder() {
    }

    public static int typeRank(JsonElement element) {
        return JsonElementUtilsKt.typeCode(element);
    }
}
