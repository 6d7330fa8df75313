package com.allevan.interfacekit.widgets

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The data of a widget collection screen: the collection's header and widgets, the screen's top
 * bar and analytics, and the redirection hash that leads to it.
 */
@Serializable
data class WidgetCollectionLayoutData(
    val headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo? = null,
    val widgetInfos: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
    val topBar: TopBarData? = null,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<WidgetCollectionLayoutData> {
    override fun serializer(): KSerializer<WidgetCollectionLayoutData> = Companion.serializer()
}
