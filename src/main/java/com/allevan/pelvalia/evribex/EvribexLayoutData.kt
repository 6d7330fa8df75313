package com.allevan.pelvalia.evribex

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.LayoutParameter

/**
 * Evribex profile generic layout module parameters.
 *
 * @property url URL with the content to load.
 * @property redirectionHash Location hash relative to the website used to identify a redirection in the layout definition.
 */
@Serializable
class EvribexLayoutData(
    val url: String,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash
) : LayoutParameter<EvribexLayoutData> {
    /**
     * Same fields in analytics-first order for positional callers. The overload only compiles
     * because the three parameter types differ. Arguments are forwarded by name.
     */
    constructor(
        analytics: ScreenNameAnalytics,
        redirectionHash: RedirectionHash,
        url: String,
    ) : this(
        url,
        analytics,
        redirectionHash
    )

    override fun serializer(): KSerializer<EvribexLayoutData> = Companion.serializer()

    override fun location(): String = contentUrl()

    fun dataSerializer(): KSerializer<EvribexLayoutData> {
        return serializer()
    }

    /**
     * Returns the configured URL exactly as given, with no changes.
     */
    fun contentUrl(): String {
        return url
    }
}
