/*
 * Holds the serializable parameters of a web view layout: the URL shown, a required new-window
 * mode, screen analytics and a redirection hash.
 */
package com.allevan.interfacekit.webview

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.webview.data.WebViewNewWindowMode
import screendata.WebViewParams
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class WebViewLayoutData(
    override val url: String,
    val newWindowMode: WebViewNewWindowMode,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash
) : WebViewParams<WebViewLayoutData> {
    override fun parameterSerializer(): KSerializer<WebViewLayoutData> = WebViewLayoutData.serializer()

    // The web view layout is identified by the URL it shows.
    override fun identifier(): String = url
}
