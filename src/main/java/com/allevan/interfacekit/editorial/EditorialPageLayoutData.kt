package com.allevan.interfacekit.editorial

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import layout.LayoutParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable data of an editorial page layout.
 * @property [url] Url of the file.
 * @property [analytics] Analytics information of the screen.
 */
@Serializable
class EditorialPageLayoutData(
    val url: String,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : LayoutParameter<EditorialPageLayoutData> {
    /**
     * Takes the same fields in another order and delegates to the primary constructor, so both
     * build identical objects.
     */
    constructor(
        analytics: ScreenNameAnalytics,
        redirectionHash: RedirectionHash,
        url: String,
    ) : this(url, analytics, redirectionHash)

    override fun serializer(): KSerializer<EditorialPageLayoutData> {
        return Companion.serializer()
    }

    /**
     * The layout location is the page url, returned unchanged.
     */
    override fun location(): String {
        return url
    }
}
