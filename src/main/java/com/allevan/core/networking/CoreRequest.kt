/*
 * Wraps request bodies; Registration maps its fields to snake_case JSON keys for kotlinx
 * serialization.
 */
package com.allevan.core.networking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class CoreRequest {

    /**
     * Token and opt-in may be null; platform and locale are required.
     */
    @Serializable
    data class Registration(
        @SerialName("registration_token")
        val registrationToken: String? = null,
        @SerialName("platform")
        val platform: String,
        @SerialName("locale")
        val locale: String,
        @SerialName("is_optin")
        val isOptin: Boolean? = null,
    ) {
        /**
         * Lets callers omit platform, which is then always set to android.
         */
        constructor(
            registrationToken: String? = null,
            locale: String,
            isOptin: Boolean? = null,
        ) : this(
            registrationToken = registrationToken,
            platform = "android",
            locale = locale,
            isOptin = isOptin,
        )
    }
}
