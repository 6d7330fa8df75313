package app.onboarding.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventParameters
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.injection.ScreenKey
import app.pageid.PageIdProvider
import app.schedule.list.CallbackHandler
import app.tracking.AnalyticsProvider
import app.util.get
import app.util.unwrap
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.onboarding.ads.AdOnboardingLayoutData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import metrics.MetricsListener
import navigation.NavigationUtils

/**
 * The ad page of an onboarding: the ad's image, from the image service. A tap is tracked and, when
 * the ad has a route, opens it and goes on to the next page; an ad with a timeout goes on by itself
 * once it is over.
 */
class AdOnboardingFragment() : Fragment(), PageIdProvider {
    constructor(data: AdOnboardingLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(AdOnboardingLayoutData.serializer(), data)) }
    }

    private val data: AdOnboardingLayoutData by lazy {
        Json.decodeFromString(AdOnboardingLayoutData.serializer(), requireArguments().getString(DATA)!!)
    }

    fun getData2(): AdOnboardingLayoutData = data

    /** The tracking of the ad's tap. */
    @JvmField
    val sessionTracker: Lazy<MetricsListener> = lazy { ServiceLocator.container.get<MetricsListener>() }

    /** The navigation that opens the ad's route. */
    @JvmField
    val navigationRouter: Lazy<RouteNavigator> = lazy { ServiceLocator.container.get<RouteNavigator>() }

    /** The ad's tap, tracked as `ad_tap` with the ad's item name and id, as a card ad's tap is. */
    inner class ShownEvent : EventContributor {
        override fun contribute(provider: AnalyticsProvider) {
            provider.logEvent(
                EventName("ad_tap"),
                mapOf(EventParameters.itemName(EventParameter.Companion) to data.analytics.itemName, EventParameters.itemId(EventParameter.Companion) to data.analytics.itemId),
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            contentDescription = data.accessibilityLabel
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener(CallbackHandler(this@AdOnboardingFragment, 4)::invoke)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val images = unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
        viewLifecycleOwner.lifecycleScope.launch {
            images.getImageDrawable(data.image, false, false, null).collect { (view as ImageView).setImageDrawable((it as ImageState).drawable) }
        }
        data.autoCloseTimeout?.let { seconds ->
            viewLifecycleOwner.lifecycleScope.launch {
                delay(seconds * 1000)
                navigateNext()
            }
        }
    }

    /** The ad page is completed: the onboarding goes on, or, outside an onboarding, it is left. */
    fun navigateNext() {
        val host = PageIdProvider.PageIdUtils.getHost(this)
        if (host != null) host.applyState(data.onboardingPageLayoutData.pageId, true) else NavigationUtils.navigateBack(this)
    }

    override fun getPageId(): AnalyticsEvent {
        val analytics = data.onboardingPageLayoutData.onboardingAnalytics ?: throw PageIdProvider.PageIdUtils.pageIdUnavailable(this)
        return AnalyticsEvent(ScreenKey(analytics.screenName, analytics.featureName ?: "onboarding_ad"), emptyMap())
    }

    /** The ad page's companion, as the accent colour's lazy value reads it. */
    open class AdOnboardingCompanion

    companion object : AdOnboardingCompanion() {
        private const val DATA = "adOnboardingLayoutData"
    }
}
