/*
 * Describes the serializable shape of an inbox response: a list of notifications, each able to
 * carry an optional tap action with a route and analytics ids.
 */
package com.allevan.interfacekit.inbox

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Notifications(
    val items: List<Notification>,
) : ConditionParameter<Notifications> {

    /**
     * Returns the companion's generated serializer to meet the ConditionParameter contract.
     */
    override fun serializer(): KSerializer<Notifications> = Companion.serializer()

    @Serializable
    data class Notification(
        val id: String,
        val title: String,
        val message: String? = null,
        val date: String,
        val onTap: OnTap? = null
    ) {

        @Serializable
        data class OnTap(
            val routeLink: String,
            val analytics: Analytics,
        ) {

            @Serializable
            data class Analytics(
                val itemName: String? = null,
                val itemId: String,
            )
        }
    }
}
