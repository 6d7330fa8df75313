package app.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A query over a JSON value, as [QueryGrammar] reads it from text. A query is evaluated against
 * the current value and the root (the value the whole query was given); where a step does not
 * apply to the value it meets (a key on an array, an index past the end), it gives null.
 */
sealed class JsonQuery {
    /** The result of this query over [element], which is also the root. */
    fun evaluate(element: JsonElement): JsonElement = evaluate(element, element)

    abstract fun evaluate(element: JsonElement, root: JsonElement): JsonElement

    /** '.': the current value. */
    object Member : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement = element
    }

    /** '$': the root. */
    object Root : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement = root
    }

    /** '#': the number of items of an array or entries of an object. */
    object Count : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement = when (element) {
            is JsonArray -> JsonPrimitive(element.size)
            is JsonObject -> JsonPrimitive(element.size)
            else -> JsonNull
        }
    }

    /** '^': the first item of an array. */
    object First : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement =
            (element as? JsonArray)?.firstOrNull() ?: JsonNull
    }

    /** '~': the keys of an object, as an array of strings. */
    object Keys : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement =
            (element as? JsonObject)?.let { JsonArray(it.keys.map(::JsonPrimitive)) } ?: JsonNull
    }

    /** A JSON value written in the query (only its first step can be one). */
    data class Literal(val element: JsonElement) : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement = this.element
    }

    /** A key (bare or quoted): the object's value under it. */
    data class StringLiteral(val key: String) : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement =
            (element as? JsonObject)?.get(key) ?: JsonNull
    }

    /** An index: the array's item at it; a negative index counts from the end, -1 being the last. */
    data class Index(val index: Int) : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement {
            val array = element as? JsonArray ?: return JsonNull
            return array.getOrNull(if (index < 0) array.size + index else index) ?: JsonNull
        }
    }

    /** '[query]': the items of an array for which [query], evaluated on each item, is truthy. */
    data class ArrayQuery(val query: JsonQuery) : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement {
            val array = element as? JsonArray ?: return JsonNull
            return JsonArray(array.filter { JsonElementUtilsKt.isTruthy(query.evaluate(it, root)) })
        }
    }

    /** '!query': whether [query] is falsy. */
    data class Negation(val query: JsonQuery) : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement =
            JsonPrimitive(!JsonElementUtilsKt.isTruthy(query.evaluate(element, root)))
    }

    /**
     * Steps that follow one another (the steps of a path, the filters separated by '|'): each
     * step is evaluated on the result of the one before.
     */
    data class ListQuery(val steps: List<JsonQuery>) : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement =
            steps.fold(element) { value, step -> step.evaluate(value, root) }
    }

    /** Two operands joined by an operator; see [Comparison]. */
    data class Filter(val left: JsonQuery, val comparison: Comparison, val right: JsonQuery) : JsonQuery() {
        override fun evaluate(element: JsonElement, root: JsonElement): JsonElement {
            val value = left.evaluate(element, root)
            val other = { right.evaluate(element, root) }
            return when (comparison) {
                Comparison.MAP -> (value as? JsonArray)?.let { array -> JsonArray(array.map { right.evaluate(it, root) }) } ?: JsonNull
                Comparison.NOTYPEQ -> JsonPrimitive(!JsonElementUtilsKt.isSameKind(value, other()))
                Comparison.TYPEQ -> JsonPrimitive(JsonElementUtilsKt.isSameKind(value, other()))
                Comparison.EQ -> JsonPrimitive(JsonElementUtilsKt.isEquivalent(value, other()))
                Comparison.NE -> JsonPrimitive(!JsonElementUtilsKt.isEquivalent(value, other()))
                Comparison.GTE -> JsonPrimitive(JsonElementComparator<JsonElement>().compare(value, other()) >= 0)
                Comparison.LTE -> JsonPrimitive(JsonElementComparator<JsonElement>().compare(value, other()) <= 0)
                Comparison.GT -> JsonPrimitive(JsonElementComparator<JsonElement>().compare(value, other()) > 0)
                Comparison.LT -> JsonPrimitive(JsonElementComparator<JsonElement>().compare(value, other()) < 0)
                Comparison.AND -> JsonPrimitive(JsonElementUtilsKt.isTruthy(value) && JsonElementUtilsKt.isTruthy(other()))
                Comparison.OR -> JsonPrimitive(JsonElementUtilsKt.isTruthy(value) || JsonElementUtilsKt.isTruthy(other()))
            }
        }
    }

    /**
     * The operators between two operands. Both operands are evaluated on the same value, except
     * for MAP, whose right operand is evaluated on each item of the left one's array, giving the
     * array of the results. The others give a boolean: EQ and NE compare values deeply, TYPEQ and
     * NOTYPEQ compare only their kinds, GT, GTE, LT and LTE order them as [JsonElementComparator]
     * does, AND and OR join their truthiness (the right operand is evaluated only when needed).
     */
    enum class Comparison { NOTYPEQ, TYPEQ, EQ, NE, GTE, LTE, GT, LT, MAP, AND, OR }
}
