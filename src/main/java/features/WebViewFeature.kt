package features

import androidx.fragment.app.Fragment
import app.webview.download.WebViewDataFragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.webview.WebViewLayoutData
import com.allevan.interfacekit.webview.data.WebViewData
import com.allevan.interfacekit.webview.data.WebViewNewWindowMode
import conditions.ConditionParameter
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement

/**
 * The web page feature: opens its url in a web page screen; links the page opens in a new window
 * open outside the app unless its parameters push or present them.
 */
class WebViewFeature : FeatureBase<WebViewData>() {
    override fun getFeatureKey(): FeatureKey = featureKey

    override fun decodeParams(params: JsonElement): WebViewData = ConditionParameter.decodeFromJsonElement(params)

    override fun createLayout(params: WebViewData): Fragment = WebViewDataFragment(
        WebViewLayoutData(params.url, params.newWindowMode ?: WebViewNewWindowMode.External, params.analytics, getRedirectionHash(params)),
    )

    override fun getRedirectionHash(params: WebViewData): RedirectionHash = RedirectionHash(featureKey, params.url)

    companion object {
        @JvmField
        val featureKey = FeatureKey("InterfaceKit.WebView", 1)
    }
}
