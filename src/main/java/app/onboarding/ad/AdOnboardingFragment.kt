package app.onboarding.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.injection.ScreenKey
import app.pageid.PageIdProvider
import app.util.unwrap
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.onboarding.ads.AdOnboardingLayoutData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.NavigationUtils

/**
 * The ad page of an onboarding: the ad's image, from the image service. A tap opens the ad's route
 * and goes on to the next page (an ad without a route ignores taps); an ad with a timeout goes on
 * by itself once it is over.
 */
class AdOnboardingFragment() : Fragment(), PageIdProvider {
    constructor(data: AdOnboardingLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(AdOnboardingLayoutData.serializer(), data)) }
    }

    private val data: AdOnboardingLayoutData by lazy {
        Json.decodeFromString(AdOnboardingLayoutData.serializer(), requireArguments().getString(DATA)!!)
    }

    fun getData2(): AdOnboardingLayoutData = data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            contentDescription = data.accessibilityLabel
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener {
                val route = data.route
                if (route != null) {
                    (unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator).navigate(null, route)
                    navigateNext()
                }
            }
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
