/*
 * Describes a command to run, a versioned key naming it plus optional raw JSON parameters, and is
 * itself serializable as a condition parameter.
 */
package com.allevan.interfacekit.commands.system

import Ge.KeyBase
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CommandInfo @JvmOverloads constructor(
    val key: Key,
    val params: JsonElement? = null,
) : ConditionParameter<CommandInfo> {
    override fun serializer(): KSerializer<CommandInfo> = Companion.serializer()

    @Serializable
    data class Key @JvmOverloads constructor(
        val name: String,
        @Required val version: Int = 1,
    ) : KeyBase()

}
