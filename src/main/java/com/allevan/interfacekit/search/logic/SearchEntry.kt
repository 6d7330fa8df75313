/*
 * Holds one search result as a set of strings to match against plus how to display it, and
 * kotlinx.serialization can encode it.
 */
package com.allevan.interfacekit.search.logic

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SearchEntry(
    val matches: List<String>,
    val viewData: ViewData,
) : ConditionParameter<SearchEntry> {

    /**
     * Returns the plugin-generated serializer, so code that sees only the ConditionParameter type
     * can still encode this entry.
     */
    override fun serializer(): KSerializer<SearchEntry> = Companion.serializer()

    @Serializable
    sealed class ViewData {

        abstract val routeLink: String

        abstract val lowercaseTitle: String

        @Serializable
        data class TitleSubtitle(
            @JvmField val title: String,
            @JvmField val subtitle: String?,
            @JvmField val image: String?,
            override val routeLink: String,
        ) : ViewData() {

            /**
             * Has no backing field, so it is recomputed on each read and never serialized.
             */
            override val lowercaseTitle: String
                get() = title.lowercase()
        }
    }
}
