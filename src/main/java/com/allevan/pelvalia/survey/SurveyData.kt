/*
 * Serializable survey condition parameter holding a url plus an analytics screen name and item id.
 */
package com.allevan.pelvalia.survey

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class SurveyData(
    @JvmField val url: String,
    @JvmField val analytics: Analytics,
) : ConditionParameter<SurveyData> {

    /**
     * Returns the plugin-generated serializer for this concrete type.
     */
    override fun serializer(): KSerializer<SurveyData> = Companion.serializer()

    @Serializable
    class Analytics(
        val screenName: String,
        val itemId: String,
    )

}
