package com.allevan.interfacekit.onboarding.ads

import com.allevan.core.metrics.ItemNameIdAnalytics
import kotlinx.serialization.Serializable

/**
 * One ad of an ad page: its [image] (an asset name) with its [accessibilityLabel], the seconds
 * after which the page goes on by itself, the route link a tap opens, and its analytics.
 */
@Serializable
data class AdOnboardingData(
    @JvmField val image: String,
    @JvmField val accessibilityLabel: String? = null,
    @JvmField val autoCloseTimeout: Long? = null,
    @JvmField val onTap: String? = null,
    @JvmField val analytics: ItemNameIdAnalytics,
)
