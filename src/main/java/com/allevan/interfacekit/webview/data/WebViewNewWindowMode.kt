package com.allevan.interfacekit.webview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a web page opens the links it opens in a new window: pushed or presented as a web page
 * screen of the app, or outside the app.
 */
@Serializable
enum class WebViewNewWindowMode {
    @SerialName("push")
    Push,

    @SerialName("present")
    Present,

    @SerialName("external")
    External,
}
