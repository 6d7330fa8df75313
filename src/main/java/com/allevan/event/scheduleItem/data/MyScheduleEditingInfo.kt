/*
 * Serializable settings for add and remove buttons, each an icon and accessibility label, with a
 * nullable flag defaulting to true.
 */
package com.allevan.event.scheduleItem.data

import kotlinx.serialization.Serializable

@Serializable
data class MyScheduleEditingInfo(
    val add: ButtonDetail,
    val remove: ButtonDetail,
    val onMainScheduleItem: Boolean? = true,
) {
    @Serializable
    data class ButtonDetail(val icon: String, val accessibilityLabel: String)
}
