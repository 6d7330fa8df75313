/*
 * Pairs an automation key with optional free-form JSON parameters so that the pair can travel as a
 * condition parameter.
 */
package com.allevan.core.automation

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AutomationInfo(
    val key: AutomationKey,
    val params: JsonElement? = null
) : ConditionParameter<AutomationInfo> {
    /**
     * Returns the generated serializer; a missing params field decodes as null.
     */
    override fun serializer(): KSerializer<AutomationInfo> = Companion.serializer()
}
