package app.webview.download

import android.view.KeyEvent
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The back key goes back in the page's history while it has one. */
class WebViewKeyListener(private val webView: WebView) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP || !webView.canGoBack()) return false
        webView.goBack()
        return true
    }
}

/** A file the page offers for download is downloaded through the download manager. */
class WebViewDownloadListener(private val fragment: WebViewFragment<*>) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String, contentLength: Long) {
        fragment.lifecycleScope.launch { fragment.downloadFileCoroutine(url, mimetype) }
    }
}

/** A window the page opens that no app takes loads its link in the page's own view. */
class PopupWebViewClient(private val parent: WebView) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        parent.loadUrl(request.url.toString())
        return true
    }
}
