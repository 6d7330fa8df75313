package com.allevan.pelvalia.badges.initializer

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key, including redirectionHash, is missing.
 */
@Serializable
internal data class BadgesLayoutData(
    val analytics: ScreenNameAnalytics,
    val url: String,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<BadgesLayoutData> {

    /** The same data with the redirection hash before the URL, as the feature passes them. */
    constructor(analytics: ScreenNameAnalytics, redirectionHash: RedirectionHash, url: String) : this(analytics, url, redirectionHash)

    override fun serializer(): KSerializer<BadgesLayoutData> = BadgesLayoutData.serializer()
}
