/*
 * Keeps one host's root layout in step with the root view configuration and the locale. The init
 * block starts collecting changes in either one, and each emission runs launchUpdate. launchUpdate
 * picks an onboarding screen or the configured feature's layout, then hands it to the host on the
 * main dispatcher. createRootLayout must run before any update can reach a host, because
 * launchUpdate returns early while currentHost is still null.
 */
package app.assembly

import M1.J_2
import M1.k_2
import com.allevan.interfacekit.onboarding.OnboardingContext
import conditions.filterByConditions
import extensions.safeCollect
import features.FeatureFilter
import app.list.favorites.SwitchingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.LayoutProvider
import locale.LocaleChangeProvider
import onboarding.OnboardingScreen
import store.OnboardingStore

internal class ConcreteRootLayoutManager(
    private val layoutProvider: LayoutProvider,
    private val onboardingStore: OnboardingStore,
    private val onboardingRepository: RootLayoutState,
    private val rootViewState: RootViewConfigurationHolder,
    private val localeProvider: LocaleChangeProvider,
    private val featureFilter: FeatureFilter,
    private val scope: CoroutineScope
) : RootLayoutFactory {
    /**
     * Set by createRootLayout; emissions that reach launchUpdate before that are dropped by the
     * null check.
     */
    private var currentHost: J_2? = null

    init {
        scope.launch {
            // Rebuild the root layout whenever the configuration or the locale changes.
            SwitchingFlow(rootViewState.stateFlow, 2)
                .combine(SwitchingFlow(localeProvider.localeChange, 2)) { configuration, _ -> configuration }
                .safeCollect { launchUpdate() }
        }
    }

    override fun createRootLayout(host: J_2, savedInstanceState: Boolean): SwitchingFlow {
        currentHost = host

        // On restore (true) no update is started here, so the layout waits for the collector
        // started in init.
        if (savedInstanceState) Unit
        else scope.launch { launchUpdate() }

        return SwitchingFlow(RootLayoutState.stateFlow, 2)
    }

    override suspend fun launchUpdate() {
        val configuration = rootViewState.configuration
        val host = currentHost

        // Both are needed to build and deliver a layout, so a missing one makes the whole update a
        // no-op rather than an error.
        if (configuration == null || host == null) return

        val onboardingConfiguration = onboardingStore.configuration.value
        val onboardingPages = onboardingConfiguration?.pages ?: emptyList()
        // The filter only decides whether onboarding appears: if three pages all fail it, the
        // feature layout is used, yet the context below receives the full unfiltered list.
        val hasRemainingPages = onboardingPages.filterByConditions(featureFilter).isNotEmpty()

        val layout: k_2 = if (hasRemainingPages) {
            val onboardingContext = OnboardingContext(
                layoutProvider.resolveFeature(configuration.feature).redirectionHash(configuration.feature.params),
                onboardingPages,
                configuration.feature,
                true
            )
            OnboardingScreen.create(onboardingContext)
        } else {
            layoutProvider.resolve(configuration.feature)
        }

        // The layout is built on the scope's dispatcher; only the host call is moved to Main.
        withContext(Dispatchers.Main) {
            host.updateRootLayout(
                manager = this@ConcreteRootLayoutManager,
                layout = layout,
                isOnboarding = hasRemainingPages
            )
        }
    }
}
