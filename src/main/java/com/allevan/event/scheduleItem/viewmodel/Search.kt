/*
 * Holds a search entry's tap route link, serialized under the name onTap.
 */
package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Search(
    @SerialName("onTap") val onTapRouteLink: String,
)
