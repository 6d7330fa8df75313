/*
 * Serializable layout data for a survey web view, bundling its url, analytics fields and
 * redirection hash.
 */
package com.allevan.pelvalia.survey

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.UrlLayoutData

@Serializable
class SurveyWebViewLayoutData(
    val url: String,
    val analytics: SurveyData.Analytics,
    val redirectionHash: RedirectionHash,
) : UrlLayoutData<SurveyWebViewLayoutData> {
    override fun serializer(): KSerializer<SurveyWebViewLayoutData> = Companion.serializer()

    /**
     * Goes through contentUrl, so the location always equals the stored url.
     */
    override fun location(): String = contentUrl()

    /**
     * Returns the same serializer as serializer(), under a different name.
     */
    fun getSerializer(): KSerializer<SurveyWebViewLayoutData> = serializer()

    fun contentUrl(): String = url

}
