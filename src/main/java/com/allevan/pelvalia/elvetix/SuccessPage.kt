package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

/**
 * What the check-in screen's sheet shows once a check-in succeeded: its title and text.
 */
@Serializable
data class SuccessPage(
    val title: String? = null,
    val text: String? = null,
)
