/*
 * Serializable flag saying whether registration happened; its var can change after construction.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
data class Registration(
    var isRegistered: Boolean
)
