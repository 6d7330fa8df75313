package com.allevan.interfacekit.tabBar

import com.allevan.core.conditions.ConditionSet
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import metadata.ConditionalFlowItem

/**
 * The parameters of the tab bar feature: its [items], the tab selected at first and whether the
 * tabs show their titles.
 */
@Serializable
data class TabBarData(
    @JvmField val selectedTab: Int = 0,
    @JvmField val showTitles: Boolean = true,
    @JvmField val items: List<Item>,
) : ConditionParameter<TabBarData> {
    override fun serializer(): KSerializer<TabBarData> = Companion.serializer()

    /**
     * A tab: an embedded tab shows its feature inside the tab bar, a routing tab pushes it over
     * the tab bar. A tab with conditions shows only while they hold.
     */
    @Serializable
    data class Item(
        val title: String,
        val icon: String? = null,
        val feature: FeatureInfo,
        val navigationMode: NavigationMode = NavigationMode.EMBEDDED,
        val conditionSet: ConditionSet? = null,
    ) : ConditionalFlowItem {
        override fun flowConditions(): ConditionSet? = conditionSet
    }

    @Serializable
    enum class NavigationMode {
        @SerialName("embedded")
        EMBEDDED,

        @SerialName("routing")
        ROUTING,
    }
}
