/*
 * Pairs a response type string with an untyped JSON payload, and exposes its own serializer to
 * satisfy ConditionParameter.
 */
package com.allevan.pelvalia.registration.model

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RegistrationResponse(
    val type: String,
    val data: JsonElement,
) : ConditionParameter<RegistrationResponse> {
    override fun serializer(): KSerializer<RegistrationResponse> = Companion.serializer()
}
