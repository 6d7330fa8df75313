/*
 * Serializable condition parameter naming a web page and its analytics; the new-window mode is
 * optional and defaults to null.
 */
package com.allevan.interfacekit.webview.data

import com.allevan.core.metrics.ScreenNameAnalytics
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class WebViewData(
    val url: String,
    val newWindowMode: WebViewNewWindowMode? = null,
    val analytics: ScreenNameAnalytics
): ConditionParameter<WebViewData> {
    /**
     * Supplies the generated serializer for this type.
     */
    override fun serializer(): KSerializer<WebViewData> = WebViewData.serializer()
}
