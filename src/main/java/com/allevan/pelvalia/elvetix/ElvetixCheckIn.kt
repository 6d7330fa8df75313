/*
 * Serializable check-in record: attempts is mutable and starts at zero, and date defaults to the
 * creation time in epoch milliseconds.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

@Serializable
data class ElvetixCheckIn(
    val checkInUrl: String,
    val moduleId: String,
    val project: String,
    var attempts: Int = 0,
    val date: Long = System.currentTimeMillis(),
)
