/*
 * Request bodies for Showclix calls: MagicLinkBody sends its email under the user_email key, and
 * TokenBody carries a single token.
 */
package com.allevan.ticketing.providers.showclix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object ShowclixRequest {

    @Serializable
    data class MagicLinkBody(
        @SerialName("user_email")
        val email: String,
        val link: String
    )

    @Serializable
    data class TokenBody(
        val token: String
    )
}
