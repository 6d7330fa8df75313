@file:JvmName("JsonTruthiness")

package app.json

import kotlinx.serialization.json.JsonElement

/*
 * Kotlin forms of JsonElementUtilsKt.isTruthy: a value is falsy when it is null, false, zero, the
 * empty string or an empty array or object.
 */

fun JsonElement.isTruthy(): Boolean = JsonElementUtilsKt.isTruthy(this)

val JsonElement.isTruthy: Boolean
    @JvmName("truthy") get() = JsonElementUtilsKt.isTruthy(this)
