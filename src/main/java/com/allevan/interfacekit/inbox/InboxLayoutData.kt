package com.allevan.interfacekit.inbox

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** What the inbox screen shows: the feature's params and the redirection hash that leads to it. */
@Serializable
data class InboxLayoutData(
    val notificationsUrl: String,
    val emptyStateImage: String?,
    val timeZone: String?,
    val topBar: TopBarData?,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<InboxLayoutData> {
    override fun serializer(): KSerializer<InboxLayoutData> = Companion.serializer()
}
