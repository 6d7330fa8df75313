/*
 * Serializable snapshot of registration status, answers, attendee postal code and virtual access
 * card list, exposed both as a condition parameter and as stored state.
 */
package com.allevan.pelvalia.models

import com.allevan.pelvalia.localstorage.PelvaliaState
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DispatchedPelvaliaState(
    val registration: Registration = Registration(false),
    val answers: Map<String, String> = emptyMap(),
    val attendee: Attendee = Attendee(),
    @SerialName("virtual_access_cards") val virtualAccessCards: List<String> = emptyList(),
) : ConditionParameter<DispatchedPelvaliaState>, PelvaliaState {
    /**
     * Unlike the primary constructor's unregistered default, this one always sets isRegistered to
     * true and wraps the postal code in a new Attendee.
     */
    constructor(
        answers: Map<String, String>,
        postalCode: String?,
        virtualAccessCards: List<String>,
    ) : this(
        Registration(isRegistered = true),
        answers,
        Attendee(postalCode),
        virtualAccessCards,
    )

    /**
     * Hands ConditionParameter callers the companion serializer that kotlinx.serialization
     * generates for this class.
     */
    override fun serializer(): KSerializer<DispatchedPelvaliaState> = Companion.serializer()
}
