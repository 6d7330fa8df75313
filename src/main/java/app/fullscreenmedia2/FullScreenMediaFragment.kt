/*
 * Shows one media item full screen from FullScreenMediaLayoutData, which can be rebuilt from an
 * encoded string. Both the toolbar buttons and the background take their colors from the same
 * Colors.fullScreenMedia scheme. Each resume reports a screen view built from the data's analytics
 * screen name.
 */
package app.fullscreenmedia2

import Ee.b_2
import Fc.d_2
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.injection.ScreenKey
import app.toolbar.NavigationBinding
import app.toolbar.NavigationButtonsPresenter
import app.di.locator.ServiceLocator.container
import app.fragment.BaseFragment2
import app.instance.requireInstance
import conditions.ConditionParameter
import app.log.logError as e
import app.navigation.RedirectionHashable
import app.di.binding.BindingParams
import tracking.track as trackEvent
import app.ui3.ViewBindingsKt
import delegates.viewBinding
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.NavigationColors
import com.allevan.interfacekit.databinding.FullScreenMediaFragmentBinding
import com.allevan.interfacekit.fullscreenmedia.FullScreenMediaLayoutData
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import ze.g_2

class FullScreenMediaFragment :
    BaseFragment2<FullScreenMediaLayoutData>,
    RedirectionHashable {

    constructor(data: FullScreenMediaLayoutData?) : super(data)

    @d_2("Required by the fragment framework")
    constructor() : super(null)

    /**
     * Resolves the decoder from the service container on every call and parses encodedData with
     * the layout data's serializer; a g_2 failure is logged and then rethrown, so the caller still
     * sees the failure.
     */
    override fun loadData(encodedData: String): FullScreenMediaLayoutData {
        val companion = ConditionParameter.Companion
        val json = requireInstance(container().get(b_2::class, Unit, BindingParams(*arrayOf<Any?>()))) as b_2
        return try {
            json.decodeFromString(FullScreenMediaLayoutData.serializer(), encodedData) as FullScreenMediaLayoutData
        } catch (exception: g_2) {
            container().logger.e("String decoding of ${companion.javaClass} went wrong: ${exception.message}")
            throw exception
        }
    }

    // Reports the screen view to analytics
    override fun onResume() {
        super.onResume()
        val services = container()
        val screenName = data.analytics.screenName
        // The screen key pairs the data-supplied screen name with the fixed "full_screen_media"
        // tag, so every instance reports under the same second part.
        val screen = ScreenKey(screenName, "full_screen_media")
        services.trackEvent(AnalyticsEvent(screen, emptyMap()))
    }

    /**
     * Passes the layout data's hash through unchanged, so two screens built from equal data report
     * the same value.
     */
    override val redirectionHash: RedirectionHash get() = data.redirectionHash

    private val binding by viewBinding(FullScreenMediaFragmentBinding::inflate)
    override val viewBinding: FullScreenMediaFragmentBinding get() = binding

    override val colorScheme: ColorScheme get() = Colors.fullScreenMedia

    /**
     * Each read builds a new presenter over the back-arrow and cross buttons of the current
     * binding, so it needs the view to have been inflated.
     */
    override val toolbarController: NavigationBinding get() {
        return NavigationButtonsPresenter(
            this,
            binding.navigateBackArrowButton,
            binding.navigateCrossCloseButton,
            NavigationColors(colorScheme)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same scheme as the navigation colors above, so the background and the buttons
        // stay in step.
        viewBinding.root.setBackgroundColor(colorScheme.backgroundColor())

        // The view's lifecycleScope is cancelled when the view is destroyed, so the image load
        // stops with it rather than with the fragment.
        ViewBindingsKt.loadImageDefaults(viewBinding.imageView,
            data.mediaName,
            viewLifecycleOwner.lifecycleScope,
            null,
            44,
        )
    }
}
