package app.webview.download

import app.analytics.events.AnalyticsEvent
import app.analytics.post
import app.injection.ScreenKey
import app.conditions.ConditionParameter
import app.core.CoreServices
import app.core.get
import app.logging.e
import app.navigation.RedirectionHashProvider
import app.serialization.StringDecoder
import app.webview.data.WebViewData
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.webview.WebViewLayoutData
import kotlinx.serialization.SerializationException

class WebViewDataFragment : WebViewFragment<WebViewData<Any?>>, RedirectionHashProvider {

    /**
     * Data stays null until set; the casts in onResume and getLayoutData need it to be
     * WebViewLayoutData.
     */
    constructor() : super(null)

    constructor(data: WebViewData<Any?>) : super(data)

    override fun onResume() {
        super.onResume()

        // Posted on every resume, so returning to this screen records another view.
        CoreServices.get()
            .post(
                AnalyticsEvent(
                    ScreenKey((data as WebViewLayoutData).tracking.name, "webview"),
                    emptyMap()
                )
            )
    }

    override fun getLayoutData(): RedirectionHash? =
        (data as WebViewLayoutData).redirectionHash

    override fun loadData(encodedData: String): ConditionParameter? {
        val companion = ConditionParameter.Companion
        val decoder = CoreServices.get()
            .get<StringDecoder>()
        // Only SerializationException is logged here. It is then rethrown to the caller, and other
        // exceptions pass through unlogged.
        val decoded = try {
            decoder.decode(encodedData, WebViewLayoutData.serializer())
        } catch (e: SerializationException) {
            CoreServices.get().logger.e("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            throw e
        }
        return decoded as WebViewLayoutData
    }
}
