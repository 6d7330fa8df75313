/*
 * Loads the URL that the Evribex layout data gives into a web view with JavaScript and DOM storage
 * enabled. It also tracks a screen view each time the view is created.
 */
package app.evribex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import com.allevan.pelvalia.evribex.EvribexLayoutData
import conditions.ConditionParameter
import tracking.track

/**
 * The Evribex profile page: its URL, localized and filled for the project, in a web view.
 */
class EvribexRoute() : Fragment() {
    constructor(data: EvribexLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    /**
     * Decoded again on each read; it throws when the arguments, or the string under DATA, are
     * missing.
     */
    val data: EvribexLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // With a client set, links that the page follows load inside this web view instead of
            // being handed to another app.
            webViewClient = WebViewClient()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(data.analytics.screenName, "pelvalia_evribex"), emptyMap()))
        (view as WebView).loadUrl(data.location())
    }

    private companion object {
        const val DATA = "evribexLayoutData"
    }
}
