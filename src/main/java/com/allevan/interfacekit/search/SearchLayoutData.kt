/*
 * Carries SearchData's settings plus a redirection hash, with providers held under entries, as a
 * serializable condition parameter.
 */
package com.allevan.interfacekit.search

import conditions.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.search.logic.SearchProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Unlike SearchData, displayImages has no default, so every encoded form must include it or
 * decoding fails.
 */
@Serializable
data class SearchLayoutData(
    val entries: List<SearchProviderInfo>,
    val displayImages: Boolean,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
    val emptySearchImage: String
) : ConditionParameter<SearchLayoutData> {
    override fun serializer(): KSerializer<SearchLayoutData> = Companion.serializer()
}
