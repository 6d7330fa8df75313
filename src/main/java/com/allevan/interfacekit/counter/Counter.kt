/*
 * Counter contract: JSON params parse into a typed condition parameter, and resolve suspends to
 * produce a JSON result.
 */
package com.allevan.interfacekit.counter

import conditions.ConditionParameter
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

interface Counter<T : ConditionParameter<T>> {

    @Serializable
    data class Key(
        val name: String,
        val version: Int,
    ) {
        /**
         * Defaults version to 1, so Key("a") equals Key("a", 1).
         */
        constructor(name: String) : this(name, 1)
    }

    val params: JsonElement

    fun parseParams(json: JsonElement): T
    suspend fun resolve(): JsonElement
}
