/*
 * Shows a web view built from WebViewLayoutData. Each resume posts a screen-view analytics event,
 * and the redirection hash is read from the same data. The data is decoded from an encoded JSON
 * string with the container's Json instance. A decoding failure is logged and then rethrown.
 */
package app.webview.download

import app.analytics.events.AnalyticsEvent
import tracking.track as post
import app.injection.ScreenKey
import conditions.ConditionParameter
import app.core.CoreServices
import app.util.get
import app.log.logError as e
import app.navigation.RedirectionHashProvider
import kotlinx.serialization.json.Json as StringDecoder
import com.allevan.interfacekit.webview.data.WebViewData
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.webview.WebViewLayoutData
import kotlinx.serialization.SerializationException

class WebViewDataFragment : WebViewFragment<WebViewLayoutData>, RedirectionHashProvider {

    /**
     * Hands null data to the superclass. The casts in onResume and redirectionHash throw if data
     * is still null when they run.
     */
    constructor() : super(null)

    constructor(data: WebViewLayoutData) : super(data)

    override fun onResume() {
        super.onResume()

        // The screen key pairs the data's analytics screen name with the fixed type "webview", and
        // the event carries no extra parameters.
        CoreServices.container()
            .post(
                AnalyticsEvent(
                    ScreenKey((data as WebViewLayoutData).analytics.screenName, "webview"),
                    emptyMap()
                )
            )
    }

    override val redirectionHash: RedirectionHash? get() =
        (data as WebViewLayoutData).redirectionHash

    override fun loadData(encodedData: String): WebViewLayoutData {
        val companion = ConditionParameter.Companion
        val decoder = CoreServices.container()
            .get<StringDecoder>()
        val decoded = try {
            decoder.decodeFromString(WebViewLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            CoreServices.container().logger.e("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            // The exception is rethrown after logging, so the caller still sees the failure and
            // gets no partial object.
            throw e
        }
        return decoded as WebViewLayoutData
    }
}
