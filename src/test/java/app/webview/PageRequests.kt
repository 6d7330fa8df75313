package app.webview

import android.net.Uri
import android.webkit.WebResourceRequest

/** A web view's request of [url] by [method] with [headers], as a tap on the page makes it. */
fun pageRequest(url: String, method: String = "GET", headers: Map<String, String> = emptyMap()): WebResourceRequest =
    object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = method
        override fun getRequestHeaders() = headers
    }
