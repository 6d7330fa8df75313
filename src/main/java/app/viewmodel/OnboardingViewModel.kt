package app.viewmodel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.onboarding4.OnboardingRecipe
import app.pageid.PageIdProvider
import app.util.unwrap
import com.allevan.interfacekit.onboarding.OnboardingContext
import kotlinx.serialization.json.Json
import navigation.NavigationController
import navigation.NavigationUtils

/**
 * The onboarding screen: the host of the pages of the onboarding recipe that is bound for its
 * [onboardingContext]. It shows the first page, and the next one each time a page reports itself
 * completed, until the recipe ends the onboarding.
 */
class OnboardingViewModel : NavigationController<OnboardingViewModel>(), PageIdProvider.PageHost, ViewModelHolder {
    @JvmField
    var onboardingContext: OnboardingContext? = null

    private val recipe: OnboardingRecipe by lazy {
        unwrap(ServiceLocator.container.resolve(OnboardingRecipe::class, Unit, BindingParams(onboardingContext))) as OnboardingRecipe
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingContext = requireArguments().getString(CONTEXT)?.let { Json.decodeFromString(OnboardingContext.serializer(), it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No page was completed yet: the recipe shows the first one.
        if (savedInstanceState == null) recipe.storePage(this, "", false)
    }

    override fun getLayout(): OnboardingRecipe = recipe

    /** A page reports whether it is completed; a completed page gives way to the next one. */
    override fun applyState(value: String, enabled: Boolean) {
        if (enabled) recipe.storePage(this, value, true)
    }

    override fun showLayout(layout: Fragment, swiped: Boolean) {
        if (swiped) layout.enterTransition = Slide(Gravity.END)
        childFragmentManager.beginTransaction().replace(getContainerId(), layout).commit()
    }

    override fun close() = NavigationUtils.navigateBack(this)

    companion object {
        private const val CONTEXT = "onboardingContext"

        @JvmStatic
        fun create(context: OnboardingContext): OnboardingViewModel = OnboardingViewModel().apply {
            arguments = Bundle().apply { putString(CONTEXT, Json.encodeToString(OnboardingContext.serializer(), context)) }
        }
    }
}
