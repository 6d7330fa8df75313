/*
 * Wraps a list of Showclix tickets so it can be passed and serialized as a condition parameter
 * through its generated serializer.
 */
package com.allevan.ticketing.providers.showclix

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DispatchedShowclixTickets(
    val tickets: List<Ticket>
) : ConditionParameter<DispatchedShowclixTickets> {

    override fun serializer(): KSerializer<DispatchedShowclixTickets> = Companion.serializer()
}
