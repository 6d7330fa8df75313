package app.registration2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProvider
import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.itemName
import app.core.CoreServices
import app.core.get
import app.decoding.StringDecoder
import app.http.HttpClient
import app.injection.ScreenKey
import app.layout.LayoutData
import app.logging.warn
import app.navigation.RedirectionHashProvider
import app.onboarding3.RegistrationJsBridge
import app.onboarding3.RegistrationViewModel
import app.pageid.PageIdProvider
import app.registration.events.userRegistration
import app.routing.DeepLinkHandler
import app.settings.userSettings
import app.theme.RegistrationTheme
import app.tracking.trackScreenView
import app.viewmodel.AppViewModelFactory
import app.webview.UrlInterceptor
import app.webview.WebViewInterceptClient
import app.webview.download.WebViewFragment
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.FeatureRouter
import com.allevan.pelvalia.registration.model.RegistrationLayoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

class RegistrationFragment : WebViewFragment<RegistrationLayoutData>,
    RedirectionHashProvider, PageIdProvider {

    constructor(data: RegistrationLayoutData) : super(data)

    @Deprecated("Use the constructor taking RegistrationLayoutData")
    constructor() : super(null)

    private var isDataReady = false
    private var isDelayElapsed = false
    private var isRegistrationHandled = false
    private var delayJob: Job? = null

    private val viewModel: RegistrationViewModel by viewModels {
        CoreServices.container().get<AppViewModelFactory>()
    }

    override val redirectionHash: RedirectionHash?
        get() = data.redirectionHash

    override val pageId: AnalyticsEvent? by lazy { createAnalyticsEvent() }

    private val initialUrl: String by lazy {
        data.onboardingPage?.url.orEmpty()
    }

    override val colorScheme
        get() = RegistrationTheme.colors

    /**
     * The web view's URL is loaded in handleRegistration once prepare returns.
     */
    override val isInitialLoadEnabled = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prepare runs off the main thread; handleRegistration switches to Main before loading the
        // URL and setting flags.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            handleRegistration()
        }
        val webView = binding.webView
        // Pages loaded over HTTPS cannot pull in HTTP resources.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Add JavaScript interface
        webView.addJavascriptInterface(
            RegistrationJsBridge { isRegistered ->
                activity?.runOnUiThread {
                    // The bridge callback is marshalled to the UI thread before touching the flags
                    // or lifecycleScope. A registered signal starts the delay. Any other signal
                    // runs prepare again and reloads the page, but navigation still waits for a
                    // registered signal.
                    if (isRegistered) {
                        delayJob = viewLifecycleOwner.lifecycleScope.launch {
                            delayedRegistration()
                        }
                    } else {
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            handleRegistration()
                        }
                    }
                }
            },
            "tzMobileMessageBroker"
        )
    }

    private suspend fun handleRegistration() {
        val result = viewModel.registrationManager.prepare(data)
        withContext(Dispatchers.Main) {
            binding.webView.loadUrl(result.url)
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
            val accountService = viewModel.accountService
            // Remember whether a user is now signed in
            userSettings(accountService.storage).isRegistered
                .set(userSettings(accountService.storage).currentUser.id != null)
            viewModel.attendeeService.refresh()
            val featureInfo = data.featureInfo
            // If a feature info is provided, redirect to that feature.
            if (featureInfo != null) {
                CoreServices.container()
                    .get<FeatureRouter>()
                    .open(this, featureInfo)
            } else {
                // Otherwise, hand the page URL to the hosting page flow, or close when there is none.
                val host = data.onboardingPage?.let { PageIdProvider.findHost(this) }
                if (host != null) {
                    host.applyState(initialUrl, isBackNavigation = true)
                } else {
                    activity?.runOnUiThread {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    override fun loadData(encodedData: String): RegistrationLayoutData {
        val decoder = CoreServices.container().get<StringDecoder>()
        return try {
            decoder.decode(
                encodedData,
                RegistrationLayoutData.Companion.serializer()
            )
        } catch (exception: SerializationException) {
            CoreServices.container().logger.warn(
                "String decoding of ${LayoutData.Companion.javaClass} went wrong: ${exception.message}"
            )
            // Logs, then rethrows so the caller still sees the decoding failure.
            throw exception
        }
    }

    override fun createWebViewClient(): WebViewClient {
        return WebViewInterceptClient(
            { _ -> parentFragmentManager.popBackStack() },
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
            provider.log(
                EventName.userRegistration,
                itemCategory?.let {
                    mapOf(EventParameter.itemName to it)
                }.orEmpty()
            )
        }
    }

    override fun R() {
        super.R()
        // The name must match the one registered in onViewCreated.
        binding.webView.removeJavascriptInterface("tzMobileMessageBroker")
    }

    override fun W() {
        super.W()
        // Log the screen view
        CoreServices.container().trackScreenView(
            AnalyticsEvent(
                key = ScreenKey(data.screen.id, "pelvalia_registration"),
                parameters = emptyMap()
            )
        )
    }

    companion object
}
