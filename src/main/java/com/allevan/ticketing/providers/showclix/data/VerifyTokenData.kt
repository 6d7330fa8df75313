/*
 * Models a nested token-verification payload, data then attributes, as a condition parameter whose
 * serializer() returns the serializer generated for this class.
 */
package com.allevan.ticketing.providers.showclix.data

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyTokenData(
    val data : Data
) : ConditionParameter<VerifyTokenData>{

    override fun serializer(): KSerializer<VerifyTokenData> = Companion.serializer()

    @Serializable
    data class Data(
        val id: String,
        val attributes: Attributes
    ){
        @Serializable
        data class Attributes(
            val email: String,
            @SerialName("validation_token") val validationToken: String
        )
    }

}
