package com.allevan.interfacekit.tabBar

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * What the tab bar screen shows: its items, the index of the tab selected at first and whether the
 * tabs show their titles.
 */
@Serializable
data class TabBarLayoutData(
    val defaultTabIndex: Int,
    val showTitles: Boolean,
    val items: List<TabBarData.Item>,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<TabBarLayoutData> {
    override fun serializer(): KSerializer<TabBarLayoutData> = Companion.serializer()
}
