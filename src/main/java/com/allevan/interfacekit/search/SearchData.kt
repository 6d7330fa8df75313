/*
 * Carries a search screen's providers, image toggle, analytics name and empty-result image as a
 * serializable condition parameter.
 */
package com.allevan.interfacekit.search

import conditions.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.search.logic.SearchProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Because displayImages has a default, input lacking that key decodes with images shown.
 */
@Serializable
data class SearchData(
    val providers: List<SearchProviderInfo>,
    val displayImages: Boolean = true,
    val analytics: ScreenNameAnalytics,
    val emptySearchImage: String
) : ConditionParameter<SearchData> {
    /**
     * Returns the generated serializer, so code holding only a ConditionParameter can still encode
     * this value.
     */
    override fun serializer(): KSerializer<SearchData> = Companion.serializer()
}
