/*
 * Shows the survey page in a web view with JavaScript and DOM storage on. The layout data travels
 * as a string in the fragment's arguments, so a fragment recreated through the no-argument
 * constructor still finds it. Each view creation tracks the screen and loads the data's location.
 * Each view destruction tells the survey view model that the survey closed.
 */
package webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEvent
import app.analytics.EventParameter
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.ui3.ViewModelFactory
import com.allevan.pelvalia.survey.SurveyWebViewLayoutData
import conditions.ConditionParameter
import surveymodel.SurveyViewModel
import tracking.track

/**
 * The survey: its URL, localized and filled with the project's stored values, in a web view;
 * leaving it fetches the attendee again.
 */
class SurveyWebViewLayout() : Fragment() {
    constructor(data: SurveyWebViewLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    /**
     * Decoded afresh on every read. It throws if the fragment was built without the data argument,
     * since both requireArguments and the !! fail then.
     */
    val data: SurveyWebViewLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    /**
     * Lazy, and used here only in onDestroyView, so that is where the view model is first
     * obtained.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelFactory())[SurveyViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this web view instead of handing
            // it to another app.
            webViewClient = WebViewClient()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = data.analytics
        // The screen key pairs the data's screen name with a fixed survey name, and the item id is
        // the one parameter sent.
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(analytics.screenName, "pelvalia_survey"), mapOf(EventParameter("item_id") to analytics.itemId)))
        (view as WebView).loadUrl(data.location())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view goes away, so the attendee is fetched again on every such close.
        viewModel.onSurveyClosed()
    }

    private companion object {
        const val DATA = "surveyWebViewLayoutData"
    }
}
