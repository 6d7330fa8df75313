/*
 * Bundles a media name, screen analytics and a redirection hash as a serializable condition
 * parameter; a secondary constructor takes the same values in another order and forwards them.
 */
package com.allevan.interfacekit.fullscreenmedia

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FullScreenMediaLayoutData(
    val mediaName: String,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<FullScreenMediaLayoutData> {
    /** The same fields in the order the feature gives them. */
    constructor(analytics: ScreenNameAnalytics, redirectionHash: RedirectionHash, mediaName: String) :
        this(mediaName, analytics, redirectionHash)

    /**
     * Serialization covers only the three primary-constructor properties; the secondary
     * constructor adds no state of its own.
     */
    override fun serializer(): KSerializer<FullScreenMediaLayoutData> = Companion.serializer()
}
