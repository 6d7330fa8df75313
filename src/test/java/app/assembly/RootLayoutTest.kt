/*
 * Builds a real dependency container around a KibaApplication attached to Robolectric's
 * application. The registry gets the application assembly and the navigation, root layout,
 * onboarding and sample modules. A local module adds a Conditions evaluator and a Welcome
 * onboarding recipe. ServiceLocator.container is replaced, so every later resolve, the factory's
 * included, goes through this registry. The RootLayoutFactory publishes each root layout it builds
 * in RootLayoutState.state. nextRootContent waits for a new one, shows it in the activity and
 * returns the fragment in its feature_container. The first test checks that the configured feature
 * fills the root and that a newly emitted configuration rebuilds it. The second checks that
 * onboarding comes first only while a page's condition holds.
 */
package app.assembly

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.conditions.ConditionSetEvaluator
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.log.CompositeLogger
import app.onboarding4.OnboardingBindings
import app.onboarding4.OnboardingRecipe
import app.onboarding4.OnboardingSequence
import app.util.unwrap
import app.viewmodel.OnboardingViewModel
import app.viewmodel.ViewModelHolder
import com.allevan.app.KibaApplication
import com.allevan.app.R
import com.allevan.core.conditions.ConditionSet
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.onboarding.OnboardingContext
import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo
import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfiguration
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder
import com.allevan.interfacekit.rootview.RootViewConfiguration
import com.allevan.interfacekit.sample.SampleLayoutData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import navigation.NavigationModule
import navigation.RootLayoutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import sample.feature.SampleBindings
import sample.feature.SampleFeature
import samplelayout.SampleLayout

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RootLayoutTest {
    /** Page conditions whose predicate is "shown" hold, any other doesn't. */
    private class Conditions : ConditionSetEvaluator {
        /**
         * Only the predicate "shown" is satisfied. observeSatisfied emits that one answer, and
         * getState is a fresh flow of Unit.
         */
        override fun isSatisfied(conditionSet: ConditionSet) = conditionSet.predicate == "shown"
        override fun observeSatisfied(conditionSet: ConditionSet) = flowOf(isSatisfied(conditionSet))
        override fun getState() = MutableStateFlow(Unit)
    }

    /** The onboarding recipe shows a welcome screen for the context it is given. */
    private class Welcome(private val context: OnboardingContext) : OnboardingRecipe {
        /**
         * The onboarding screen is an OnboardingViewModel fragment created for the context this
         * recipe was built with.
         */
        override fun fetchConfiguration(): Fragment = OnboardingViewModel.create(context)
        override fun getSequence() = OnboardingSequence(0)
        /**
         * Storing a page shows a SampleLayout that greets the context's feature key name, e.g.
         * "Welcome to InterfaceKit.Sample". The !! throws if the context has no redirection hash.
         */
        override fun storePage(viewModelHolder: ViewModelHolder, saveTriggerId: String, swiped: Boolean) =
            viewModelHolder.showLayout(SampleLayout(SampleLayoutData("Welcome to ${context.featureInfo?.key?.name}", "", context.redirectionHash!!)), swiped)
    }

    /**
     * These are resolved fresh from the container in every setUp, after ServiceLocator.container
     * has been set.
     */
    private lateinit var manager: RootLayoutFactory
    private lateinit var rootView: RootViewConfigurationHolder
    private lateinit var onboarding: OnboardingConfigurationHolder
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // The application is built directly, so its base context is attached by reflection, as
        // attachBaseContext is protected. Without a base, a ContextWrapper has no context to
        // delegate to.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), NavigationModule(), RootLayoutModule(), OnboardingBindings(), SampleBindings(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    // Conditions is a single shared instance. A Welcome is made on each resolve
                    // from the OnboardingContext passed as its first parameter.
                    registry.bind(ConditionSetEvaluator::class, BindingScope.SINGLETON, Unit) { Conditions() }
                    registry.bind(OnboardingRecipe::class, BindingScope.PROVIDER, Unit) { Welcome(it[0] as OnboardingContext) }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // The container is replaced globally, so it must be set before anything below is resolved.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // Clearing the published root keeps a previous test's layout from satisfying
        // nextRootContent(null).
        RootLayoutState.state.value = null
        rootView = resolve()
        onboarding = resolve()
        manager = resolve()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * The container resolves by the reified class with a Unit qualifier and empty parameters. The
     * result is unwrapped and cast, which throws if another type comes back.
     */
    private inline fun <reified T : Any> resolve(): T =
        unwrap(ServiceLocator.container.resolve(T::class, Unit, BindingParams())) as T

    /**
     * The sample feature takes the given text and an empty image name.
     */
    private fun sample(text: String) =
        FeatureInfo(SampleFeature.sampleKey, JsonObject(mapOf("text" to JsonPrimitive(text), "imageName" to JsonPrimitive(""))))

    /**
     * Every intro page is the same except its condition set, whose predicate decides through
     * Conditions whether it holds.
     */
    private fun page(predicate: String) = OnboardingPageInfo(
        "intro", OnboardingPageKey("InterfaceKit.Intro", 1), null, ConditionSet(predicate, emptyMap()),
    )

    /** Waits for the next published root layout, puts it in the activity and returns its content. */
    private fun nextRootContent(previous: Fragment?): Fragment {
        // Up to 300 rounds of an idle main looper and a 10 ms sleep, about 3 s in all. A root
        // counts only if it is non-null and a different instance from previous. The found
        // fragment's !! throws if feature_container holds nothing.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = RootLayoutState.state.value
            if (root != null && root !== previous) {
                activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, root).commitNow()
                shadowOf(Looper.getMainLooper()).idle()
                return (root as RootLayoutFragment).childFragmentManager.findFragmentById(R.id.feature_container)!!
            }
            Thread.sleep(10)
        }
        fail("No root layout was published")
        // fail() always throws; this line only satisfies the Fragment return type.
        throw AssertionError()
    }

    @Test
    fun theConfiguredFeatureFillsTheRootLayoutAndIsRebuiltOnChange() {
        // The configuration has to be set before createRootLayout, as it decides the first feature
        // shown.
        rootView.configuration = RootViewConfiguration(sample("Home"))
        manager.createRootLayout(activity.supportFragmentManager, false)
        val home = nextRootContent(null)
        assertEquals("Home", (home as SampleLayout).data.text)

        // A new configuration from the content rebuilds the root layout around its feature.
        rootView.configuration = RootViewConfiguration(sample("Programme"))
        // The new configuration is pushed through stateFlow; tryEmit's result isn't checked.
        rootView.stateFlow.tryEmit(rootView.configuration)
        // The previous root is home's parent, the RootLayoutFragment, so only a newly built root
        // counts.
        val programme = nextRootContent(home.parentFragment)
        assertEquals("Programme", (programme as SampleLayout).data.text)
    }

    @Test
    fun onboardingComesFirstOnlyWhileOneOfItsPagesHolds() {
        rootView.configuration = RootViewConfiguration(sample("Home"))
        // The one page's predicate "hidden" never holds, so the home feature is shown straight
        // away.
        onboarding.configuration.value = OnboardingConfiguration(listOf(page("hidden")))
        manager.createRootLayout(activity.supportFragmentManager, false)
        assertTrue(nextRootContent(null) is SampleLayout)

        // Adding a page whose predicate is "shown" makes one page hold, so the rebuild should put
        // onboarding first.
        onboarding.configuration.value = OnboardingConfiguration(listOf(page("hidden"), page("shown")))
        rootView.stateFlow.tryEmit(rootView.configuration)
        // The current published root is passed as previous, so the loop waits for the rebuilt one.
        val onboardingScreen = nextRootContent(RootLayoutState.state.value)
        assertTrue(onboardingScreen is OnboardingViewModel)
        // The onboarding context holds both pages, not just the one that holds, and the feature
        // that onboarding leads to. Its redirection hash also points at the sample feature.
        val context = (onboardingScreen as OnboardingViewModel).onboardingContext!!
        assertEquals(2, context.pages.size)
        assertEquals(sample("Home"), context.featureInfo)
        assertEquals(SampleFeature.sampleKey, context.redirectionHash!!.featureKey)
        val welcome = onboardingScreen.childFragmentManager.findFragmentById(R.id.feature_container) as SampleLayout
        assertEquals("Welcome to InterfaceKit.Sample", welcome.data.text)
    }
}
