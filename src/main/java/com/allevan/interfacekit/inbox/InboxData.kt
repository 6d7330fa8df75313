package com.allevan.interfacekit.inbox

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.topbar.TopBarData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The inbox feature's params: the address its notifications are fetched from (the locale's
 * language tag is appended), the image of its empty state, the time zone its days are counted in
 * (the device's when absent), its top bar and analytics.
 */
@Serializable
data class InboxData(
    @JvmField val notificationsUrl: String,
    @JvmField val emptyStateImage: String? = null,
    @JvmField val timeZone: String? = null,
    @JvmField val topBar: TopBarData? = null,
    @JvmField val analytics: ScreenNameAnalytics,
) : ConditionParameter<InboxData> {
    override fun serializer(): KSerializer<InboxData> = Companion.serializer()
}
