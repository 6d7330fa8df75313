package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The schedule's two views: the list of items, or the timeline of the stages. */
@Serializable
enum class SelectedView {
    @SerialName("list") List,
    @SerialName("timeline") Timeline,
}
