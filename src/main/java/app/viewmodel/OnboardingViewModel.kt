package app.viewmodel

import android.os.Bundle
import android.view.View
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.onboarding4.OnboardingRecipe
import app.util.unwrap
import com.allevan.interfacekit.onboarding.OnboardingContext
import kotlinx.serialization.json.Json
import navigation.NavigationController

/**
 * The onboarding screen: it shows the layout of the onboarding recipe that is bound for its
 * [onboardingContext].
 */
class OnboardingViewModel : NavigationController<OnboardingViewModel>() {
    @JvmField
    var onboardingContext: OnboardingContext? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingContext = requireArguments().getString(CONTEXT)?.let { Json.decodeFromString(OnboardingContext.serializer(), it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val recipe = unwrap(
            ServiceLocator.container.resolve(OnboardingRecipe::class, Unit, BindingParams(onboardingContext)),
        ) as OnboardingRecipe
        childFragmentManager.beginTransaction()
            .replace(getContainerId(), recipe.fetchConfiguration())
            .commit()
    }

    companion object {
        private const val CONTEXT = "onboardingContext"

        @JvmStatic
        fun create(context: OnboardingContext): OnboardingViewModel = OnboardingViewModel().apply {
            arguments = Bundle().apply { putString(CONTEXT, Json.encodeToString(OnboardingContext.serializer(), context)) }
        }
    }
}
