package app.registration2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsProvider
import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.itemName
import app.core.CoreServices
import app.util.get
import app.decoding.StringDecoder
import app.injection.ScreenKey
import layout.LayoutData
import app.log.logWarning as warn
import app.navigation.RedirectionHashProvider
import app.onboarding3.RegistrationJsBridge
import app.onboarding3.RegistrationViewModel
import app.pageid.PageIdProvider
import app.registration.prepare
import tracking.track as trackScreenView
import app.ui3.ViewModelFactory as AppViewModelFactory
import app.webview.WebViewInterceptClient
import okhttp3.OkHttpClient as HttpClient
import app.webview.AgentInfo as UrlInterceptor
import geofence.GeofenceLogger as DeepLinkHandler
import com.allevan.interfacekit.databinding.WebviewFragmentBinding
import com.allevan.interfacekit.navigation.route.Route
import conditions.ConditionParameter
import delegates.viewBinding
import fragment.LayoutFragment
import json.decode
import settings.registrationSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.FeatureRouter
import com.allevan.pelvalia.registration.model.RegistrationLayoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

class RegistrationFragment : LayoutFragment<RegistrationLayoutData>,
    RedirectionHashProvider, PageIdProvider {

    constructor(data: RegistrationLayoutData) : super(data)

    @Deprecated("Use the constructor taking RegistrationLayoutData")
    constructor() : super(null)

    private var isDataReady = false
    private var isDelayElapsed = false
    private var isRegistrationHandled = false
    private var delayJob: Job? = null

    /** Set once the page reports the activation or device linking complete. */
    @JvmField
    var completed = false

    /** Set once the page reports the attendee authenticated, or that no authentication is needed. */
    @JvmField
    var authenticated = false

    /** The wait for the attendee's authentication, while the page has not reported it. */
    @JvmField
    var pendingAuthenticationJob: Job? = null

    override val binding: WebviewFragmentBinding by viewBinding(WebviewFragmentBinding::inflate)

    val viewModel: RegistrationViewModel by viewModels {
        CoreServices.container().get<AppViewModelFactory>()
    }

    override val redirectionHash: RedirectionHash?
        get() = data.redirectionHash

    override fun getPageId(): AnalyticsEvent? = createAnalyticsEvent()

    private val initialUrl: String by lazy {
        data.onboardingPage?.url.orEmpty()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prepare runs off the main thread; startRegistration switches to Main before loading the
        // URL and setting flags.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            startRegistration()
        }
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = createWebViewClient()
        // Pages loaded over HTTPS cannot pull in HTTP resources.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Add JavaScript interface
        webView.addJavascriptInterface(
            RegistrationJsBridge(RegistrationDispatcher(this, 0)),
            "tzMobileMessageBroker"
        )
    }

    suspend fun startRegistration() {
        val result = viewModel.registrationManager.prepare(data)
        withContext(Dispatchers.Main) {
            // Sets the prepared cookies in the web view's cookie store, then loads the page.
            (LoadUrlCookiesCoroutine(this@RegistrationFragment, result, null) as suspend CoroutineScope.() -> Unit)(this)
            isDataReady = true
            navigateIfReady()
        }
    }

    private suspend fun delayedRegistration() {
        // Waits 1000 ms after the registered signal before navigation is allowed.
        delay(1000)
        withContext(Dispatchers.Main) {
            isDelayElapsed = true
            navigateIfReady()
        }
    }

    private fun navigateIfReady() {
        // If the delay has elapsed, data is ready, and navigation hasn't yet been triggered...
        if (!isRegistrationHandled && isDataReady && isDelayElapsed) {
            isRegistrationHandled = true
            val accountService = viewModel.localStorage.projectConfig.registrationSettings()
            // Remember whether a user is now signed in
            accountService.registered
                .set(accountService.sessionUser().get() != null)
            viewModel.attendeeService.refresh()
            val featureInfo = data.featureInfo
            // If a feature info is provided, redirect to that feature.
            if (featureInfo != null) {
                CoreServices.container()
                    .get<FeatureRouter>()
                    .navigate(Route.Push(featureInfo), this)
            } else {
                // Otherwise, hand the page URL to the hosting page flow, or close when there is none.
                val host = data.onboardingPage?.let { PageIdProvider.PageIdUtils.getHost(this) }
                if (host != null) {
                    host.applyState(initialUrl, true)
                } else {
                    activity?.runOnUiThread {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    override fun decodeData(encodedData: String): RegistrationLayoutData {
        val decoder = CoreServices.container().get<StringDecoder>()
        return try {
            decoder.decode(
                encodedData,
                RegistrationLayoutData.Companion.serializer()
            )
        } catch (exception: SerializationException) {
            CoreServices.container().logger.warn(
                "String decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${exception.message}"
            )
            // Logs, then rethrows so the caller still sees the decoding failure.
            throw exception
        }
    }

    /** Fetches the page's own requests with the agent's header; a link the page follows closes it. */
    fun createWebViewClient(): WebViewClient {
        return WebViewInterceptClient(
            { _ -> parentFragmentManager.popBackStack(); true },
            CoreServices.container().get<HttpClient>(),
            CoreServices.container().get<UrlInterceptor>(),
            CoreServices.container().get<DeepLinkHandler>()
        )
    }

    internal fun createAnalyticsEvent(): AnalyticsEvent? {
        // Returns null when no onboarding analytics are configured. Otherwise, a name "Summer"
        // gives an itemName of "Summer Onboarding".
        val analytics = data.onboardingPage
            ?.analytics
            ?: return null

        return analytics.let {
            AnalyticsEvent(
                ScreenKey(data.screen.id, "pelvalia_registration"),
                mapOf(EventParameter.itemName to "${analytics.name} Onboarding")
            )
        }
    }

    data class UserRegistrationEvent(val itemCategory: String?) : EventContributor {
        override fun contribute(provider: AnalyticsProvider) {
            provider.logEvent(
                EventName("user_registration"),
                itemCategory?.let {
                    mapOf(EventParameter.itemName to it)
                }.orEmpty()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The name must match the one registered in onViewCreated.
        binding.webView.removeJavascriptInterface("tzMobileMessageBroker")
    }

    override fun onResume() {
        super.onResume()
        // Log the screen view
        CoreServices.container().trackScreenView(
            AnalyticsEvent(
                screen = ScreenKey(data.screen.id, "pelvalia_registration"),
                parameters = emptyMap()
            )
        )
    }

    /** Opens [url] in the registration page, as when another device's link is followed. */
    fun updateUrl(url: String) {
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = UpdateUrlCoroutine(this, url, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Once the flow is complete and the attendee authenticated, leaves the page after a moment. */
    fun closeIfFinished() {
        if (completed && authenticated && delayJob == null) {
            delayJob = viewLifecycleOwner.lifecycleScope.launch {
                delayedRegistration()
            }
        }
    }
}
