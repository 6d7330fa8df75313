/*
 * Shows the interests screen as Compose content hosted in a view binding, backed by a view model
 * built from the fragment's layout data. Once the view exists, the initial load action is
 * dispatched and the content is set. There are two lazily built analytics events: one is returned
 * as the page id, and the other is tracked on each start only when no host page is found. Layout
 * data can also be decoded from a string with an object fetched from the dependency container.
 */
package app.interests

import Ee.b_2
import app.pageid.PageIdProvider
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.fragment.BaseFragment2 as BaseFragment
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.NavigationColors
import com.allevan.interfacekit.databinding.ComposeViewBinding
import com.allevan.interfacekit.interests.InterestsLayoutData
import com.allevan.interfacekit.interests.viewmodel.InterestsAction
import com.allevan.interfacekit.interests.viewmodel.InterestsViewModel
import conditions.ConditionParameter
import core.CoreServices
import delegates.viewBinding
import di.DefaultDependencyContainer
import app.analytics.AnalyticsEvent
import app.di.binding.BindingParams
import app.toolbar.NavigationButtonsPresenter
import toolbar.ToolbarController
import tracking.track
import app.util.unwrap
import app.log.logError as error
import androidx.compose.runtime.currentComposer
import ze.g_2

class InterestsFragment : BaseFragment<InterestsLayoutData>, PageIdProvider {

    constructor(data: InterestsLayoutData?) : super(data)

    @Deprecated("Required by the Android framework")
    constructor() : super(null)

    val binding: ComposeViewBinding by viewBinding(ComposeViewBinding::inflate)
    override val viewBinding: ComposeViewBinding get() = binding
    private val screenTracker: AnalyticsEvent by lazy {
        InterestsAnalytics.page(this)
    }
    val viewModel: InterestsViewModel by viewModels {
        // The factory reads data when the view model is first requested, and the stored instance
        // is reused after that.
        viewModelFactory { initializer { InterestsViewModel(data) } }
    }
    private val analyticsTracker: AnalyticsEvent by lazy {
        InterestsAnalytics.screenView(this)
    }

    override fun getPageId(): AnalyticsEvent {
        return screenTracker
    }

    override fun onStart() {
        super.onStart()
        // Only tracked when no parent page reports it already.
        if (PageIdProvider.PageIdUtils.getHost(this) == null) {
            CoreServices.container().track(analyticsTracker)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load action carries the same data the view model was built from.
        viewModel.dispatcher.dispatch(InterestsAction.LoadInitialState(data))

        binding.compose.setContent {
            InterestsScreenContent(this).invoke(currentComposer, 0)
        }
    }

    /**
     * A new presenter is built on every read, bound to the binding's back and close buttons.
     */
    override val toolbarController: ToolbarController get() {
        // The top bar uses the screen's scheme, the same one colorScheme returns.
        return NavigationButtonsPresenter(
            this,
            binding.backButton,
            binding.closeButton,
            NavigationColors(colorScheme)
        )
    }

    override val colorScheme: ColorScheme get() {
        return Colors.main
    }

    override fun loadData(encodedData: String): InterestsLayoutData {
        // This is only used to name a class in the error log.
        val companion = ConditionParameter.Companion
        val container = CoreServices.container()
        // The object is fetched by class with an empty parameter array and unwrapped before the
        // cast; the container must be a DefaultDependencyContainer or that cast throws.
        val decoder = unwrap(
            (container as DefaultDependencyContainer).get(b_2::class, Unit, BindingParams(arrayOf<Any?>().copyOf()))
        ) as b_2
        return try {
            decoder.decodeFromString(InterestsLayoutData.serializer(), encodedData)
        } catch (e: g_2) {
            (CoreServices.container() as DefaultDependencyContainer).logger.error(
                "String decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            // Logging does not swallow the failure, so callers still receive the exception.
            throw e
        }
    }
}
