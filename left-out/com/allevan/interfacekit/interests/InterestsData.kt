package com.allevan.interfacekit.interests

import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.Serializable
import parameters.ConditionParameter

/**
 * Subtitle defaults to null, so serialized input may omit it.
 */
@Serializable
data class InterestsData(
    val title: String,
    val subtitle: String? = null,
    val analytics: ScreenNameAnalytics
) : ConditionParameter<InterestsData>
