package com.allevan.pelvalia

import com.allevan.pelvalia.services.attendee.VirtualAccessCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answers of the account API.
 */
object PelvaliaResponse {
    /** The signed-in attendee: the answers given at registration and the access cards held. */
    @Serializable
    data class Attendee(
        val answers: Map<String, String> = emptyMap(),
        val postalCode: String? = null,
        @SerialName("virtual_access_cards") val virtualAccessCards: List<VirtualAccessCard> = emptyList(),
    )

    /** The cookies that carry the app's session into the registration page. */
    @Serializable
    data class CopyResponse(val cookies: List<String> = emptyList())

    @Serializable
    data class Badges(val badges: List<Badge>)

    /** A badge as the API lists it; it is earned once awarded. */
    @Serializable
    data class Badge(
        val id: String,
        val name: String? = null,
        val description: String? = null,
        val criteria: String? = null,
        val icon: String? = null,
        val imageUrl: String? = null,
        val isEarned: Boolean = false,
        val awardedDate: String? = null,
    )
}
