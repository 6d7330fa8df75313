package com.allevan.pelvalia

import kotlinx.serialization.Serializable

/**
 * Bodies the app sends to the account API.
 */
object PelvaliaRequest {
    /** Deleting the account asks for its password again. */
    @Serializable
    data class AccountDeletion(val password: String)
}
