/*
 * Showclix ticket with a name and a start time, read from and written to the start_time key.
 */
package com.allevan.ticketing.providers.showclix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Ticket(
    val name: String,
    @SerialName("start_time")
    val startTime: String
)
