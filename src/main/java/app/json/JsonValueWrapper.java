/*
 * Wraps a JSON element so that elements can be sorted. Two string primitives compare as text, two
 * number-like ones as decimals and two boolean-like ones as booleans. Any other pair, including
 * objects and arrays, compares by the typeRank of each side.
 */
package app.json;

import Ee.h_2;

import Tc.m_2;

import java.math.BigDecimal;

import shared.PrimitiveKinds;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonValueWrapper implements Comparable<JsonValueWrapper> {

    public final JsonElement element;

    public JsonValueWrapper(JsonElement j) {
        m_2.e(j, "json");
        this.element = j;
    }

    @Override
    public final int compareTo(JsonValueWrapper jsonValueWrapper) {
        int order;
        m_2.e(jsonValueWrapper, "other");
        JsonElement jsonElementLeft = this.element;
        boolean z = jsonElementLeft instanceof JsonPrimitive;
        JsonElement jsonElementRight = jsonValueWrapper.element;
        if (z && (jsonElementRight instanceof JsonPrimitive)) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElementLeft;
            if (jsonPrimitive.isString() && ((JsonPrimitive) jsonElementRight).isString()) {
                String left = jsonPrimitive.getContent();
                String right = ((JsonPrimitive) jsonElementRight).getContent();
                // This is plain String.compareTo, so digits count as text: "10" sorts before "9"
                // because '1' is less than '9'.
                return left.compareTo(right);
            }
            if (PrimitiveKinds.isNumberLike(jsonPrimitive) && PrimitiveKinds.isNumberLike((JsonPrimitive) jsonElementRight)) {
                // BigDecimal comparison ignores scale, so 1.0 equals 1, and "10" is greater than
                // "9" here, unlike in the string branch.
                return new BigDecimal(jsonPrimitive.getContent()).compareTo(new BigDecimal(((JsonPrimitive) jsonElementRight).getContent()));
            }
            if (PrimitiveKinds.isBooleanLike(jsonPrimitive) && PrimitiveKinds.isBooleanLike((JsonPrimitive) jsonElementRight)) {
                // Boolean.compare puts false before true.
                return Boolean.compare(h_2.e(jsonPrimitive), h_2.e((JsonPrimitive) jsonElementRight));
            }
            // Values of different kinds are ordered by the kind of element
            order = m_2.f(JsonElementOrder.typeRank(jsonElementLeft), JsonElementOrder.typeRank(jsonElementRight));
        } else {
            // An element that is not a primitive on either side never reaches the value checks, so
            // two objects or two arrays are ordered only by their typeRank.
            order = m_2.f(JsonElementOrder.typeRank(jsonElementLeft), JsonElementOrder.typeRank(jsonElementRight));
        }
        return order;
    }
}
