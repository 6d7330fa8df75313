/*
 * Holds a top bar's optional title and left and right button lists, serializable with
 * kotlinx.serialization and usable as a ConditionParameter.
 */
package com.allevan.interfacekit.topbar

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TopBarData(
    val title: String? = null,
    val rightButtons: List<TopBarButton>? = null,
    val leftButtons: List<TopBarButton>? = null,
) : ConditionParameter<TopBarData> {
    override fun serializer(): KSerializer<TopBarData> = Companion.serializer()
}
