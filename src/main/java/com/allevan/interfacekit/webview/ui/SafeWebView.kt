package com.allevan.interfacekit.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The two-argument constructor lets this view be inflated from XML layouts.
 */
class SafeWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    override fun loadUrl(url: String) {
        // Forces HTTPS for any URL loaded through this method.
        super.loadUrl(url.replace("http:", "https:"))
    }
}
