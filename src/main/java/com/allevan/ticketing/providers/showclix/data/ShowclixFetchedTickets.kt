/*
 * Wraps decoded tickets as a condition parameter whose serializer() returns the serializer
 * generated for this class.
 */
package com.allevan.ticketing.providers.showclix.data

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShowclixFetchedTickets(
    val tickets: List<Ticket>
) : ConditionParameter<ShowclixFetchedTickets> {

    override fun serializer(): KSerializer<ShowclixFetchedTickets> = Companion.serializer()

    @Serializable
    data class Ticket(
        val name: String,
        val id: String,
        @SerialName("void") val `void`: Boolean,
        @SerialName("event_start_time_iso") val startDate: String? = null
    )
}
