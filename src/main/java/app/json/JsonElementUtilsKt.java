/*
 * Classifies and compares kotlinx.serialization JSON trees through four operations: a numeric type
 * code, a truthiness test, deep equivalence and a same-kind test. typeCode and isTruthy read
 * non-string primitives by their raw content: "true" and "false" count as booleans, "null" counts
 * as null, and any other content counts as a number. String primitives stay strings even when they
 * read "true" or "0". isEquivalent recurses through arrays and objects, while the other methods
 * look only at the top element.
 */
package app.json;

import shared.PrimitiveKinds;

import kotlin.Pair;

import collections.CollectionsKt2;

import collect.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Helpers on JsonElement. Each branching method handles JsonNull, primitive, array and object, and
 * throws NoWhenBranchMatchedException for any other subtype.
 */
public final class JsonElementUtilsKt {
    public static final JsonValueWrapper wrapQuery(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        // JsonElementComparator uses this to wrap both sides before comparing them.
        return new JsonValueWrapper(jsonElement);
    }

    /**
     * 0 = null, 1 = boolean, 2 = number, 3 = string, 4 = array, 5 = object.
     */
    public static final int typeCode(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        // JsonNull is itself a JsonPrimitive in kotlinx.serialization, so it must be tested before
        // the primitive branch, or it would be classified by its content.
        if (jsonElement instanceof JsonNull) {
            return 0;
        }
        if (!(jsonElement instanceof JsonPrimitive)) {
            if (jsonElement instanceof JsonArray) {
                return 4;
            }
            if (jsonElement instanceof JsonObject) {
                return 5;
            }
            throw new NoWhenBranchMatchedException();
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        // Only unquoted literals reach the content checks; a string primitive such as "true" or
        // "12" always gives 3.
        if (!jsonPrimitive.isString()) {
            String content = jsonPrimitive.getContent();
            if (Intrinsics.areEqual(content, "true")) {
                return 1;
            }
            if (Intrinsics.areEqual(content, "false")) {
                return 1;
            }
            if (Intrinsics.areEqual(content, "null")) {
                return 0;
            }
            // Any other unquoted content, such as 12 or -1.5e3, is taken as a number without being
            // parsed.
            return 2;
        }
        return 3;
    }

    public static final boolean isTruthy(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        if (jsonElement instanceof JsonNull) {
            return false;
        }
        if (!(jsonElement instanceof JsonPrimitive)) {
            if (jsonElement instanceof JsonArray) {
                // Containers are truthy when they have at least one element or entry, whatever
                // those hold: [0] and {"a":null} are both true.
                return !((JsonArray) jsonElement).isEmpty();
            }
            if (jsonElement instanceof JsonObject) {
                return !((JsonObject) jsonElement).isEmpty();
            }
            throw new NoWhenBranchMatchedException();
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        if (!jsonPrimitive.isString()) {
            String content = jsonPrimitive.getContent();
            if (Intrinsics.areEqual(content, "true")) {
                return true;
            }
            if (Intrinsics.areEqual(content, "false")) {
                return false;
            }
            if (Intrinsics.areEqual(content, "null")) {
                return false;
            }
            // "0" and "0.0" are quick exits; other zero spellings such as "0.00" or "-0" still
            // reach the BigDecimal test below and also give false.
            if (Intrinsics.areEqual(content, "0")) {
                return false;
            }
            if (Intrinsics.areEqual(content, "0.0")) {
                return false;
            }
            // Content that is not a valid decimal makes the BigDecimal constructor throw
            // NumberFormatException; 1e-3 is nonzero and therefore truthy.
            return new BigDecimal(jsonPrimitive.getContent()).compareTo(BigDecimal.ZERO) != 0;
        }
        // Strings are truthy when non-empty, so the quoted strings "0" and "false" are true and
        // only "" is false.
        return jsonPrimitive.getContent().length() > 0;
    }

    public static final boolean isEquivalent(JsonElement jsonElement, JsonElement other) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // JsonNull lands in this branch as well, being a JsonPrimitive, so null against null is
        // settled by the checks below.
        if (jsonElement instanceof JsonPrimitive) {
            if (!(other instanceof JsonPrimitive)) {
                return false;
            }
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            JsonPrimitive jsonPrimitive2 = (JsonPrimitive) other;
            // Two numbers are compared by their decimal value, anything else by plain equality
            if (PrimitiveKinds.isNumberLike(jsonPrimitive) && PrimitiveKinds.isNumberLike(jsonPrimitive2)) {
                // compareTo ignores scale, so 2 and 2.0 are equivalent here,
                // as are 2.0 and 2.0.
                return new BigDecimal(jsonPrimitive.getContent()).compareTo(new BigDecimal(jsonPrimitive2.getContent())) == 0;
            }
            return jsonPrimitive.equals(jsonPrimitive2);
        }
        if (jsonElement instanceof JsonArray) {
            if (!(other instanceof JsonArray)) {
                return false;
            }
            JsonArray jsonArray = (JsonArray) jsonElement;
            JsonArray jsonArray2 = (JsonArray) other;
            List<JsonElement> content = jsonArray;
            List<JsonElement> content2 = jsonArray2;
            // Two empty arrays are equivalent at once; arrays of different length never are.
            if (content.isEmpty() && content2.isEmpty()) {
                return true;
            }
            if (content.size() != content2.size()) {
                return false;
            }
            // Elements are paired by position, so order matters: [1,2] and [2,1] are not
            // equivalent.
            ArrayList pairs = CollectionsKt2.zip(jsonArray, jsonArray2);
            for (Object item : pairs) {
                Pair pair = (Pair) item;
                if (!isEquivalent((JsonElement) pair.getFirst(), (JsonElement) pair.getSecond())) {
                    return false;
                }
            }
            return true;
        }
        // Primitives and arrays have returned by this point, so only objects go on; any other
        // subtype throws.
        if (!(jsonElement instanceof JsonObject)) {
            throw new NoWhenBranchMatchedException();
        }
        if (!(other instanceof JsonObject)) {
            return false;
        }
        JsonObject jsonObject = (JsonObject) jsonElement;
        JsonObject jsonObject2 = (JsonObject) other;
        Map<String, JsonElement> content = jsonObject;
        // The key sets must match exactly but key order is ignored, so {"a":1,"b":2} matches
        // {"b":2,"a":1}.
        if (!Intrinsics.areEqual(content.keySet(), jsonObject2.keySet())) {
            return false;
        }
        for (String key : content.keySet()) {
            JsonElement value = (JsonElement) jsonObject.get(key);
            // A missing value on either side counts as a mismatch rather than an error.
            if (value == null) {
                return false;
            }
            JsonElement value2 = (JsonElement) jsonObject2.get(key);
            if (value2 == null || !isEquivalent(value, value2)) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isSameKind(JsonElement jsonElement, JsonElement other) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Tested first because JsonNull is a JsonPrimitive; a null matches only another JsonNull.
        if (jsonElement instanceof JsonNull) {
            return other instanceof JsonNull;
        }
        if (jsonElement instanceof JsonPrimitive) {
            if (other instanceof JsonPrimitive) {
                JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
                JsonPrimitive jsonPrimitive2 = (JsonPrimitive) other;
                // Primitives match when both are strings, both number-like or both boolean-like
                // according to PrimitiveKinds; their values are not compared here.
                if ((jsonPrimitive.isString() && jsonPrimitive2.isString()) || ((PrimitiveKinds.isNumberLike(jsonPrimitive) && PrimitiveKinds.isNumberLike(jsonPrimitive2)) || (PrimitiveKinds.isBooleanLike(jsonPrimitive) && PrimitiveKinds.isBooleanLike(jsonPrimitive2)))) {
                    return true;
                }
            }
            return false;
        } else if (jsonElement instanceof JsonObject) {
            // Containers match on type alone, so [] and [1,{}] are the same kind.
            return other instanceof JsonObject;
        } else {
            if (jsonElement instanceof JsonArray) {
                return other instanceof JsonArray;
            }
            throw new NoWhenBranchMatchedException();
        }
    }
}
